/*
 * Shows an incoming page full screen over the lock screen, with the sender's name and message from
 * the view model's notification bean and buttons to acknowledge or ignore it. Responses, the
 * decline dialog and silencing all go through the view model; the activity only wires views,
 * intent extras and key presses to it. A broadcast with the kill action sends the view model to
 * the main activity. The receiver registered in onCreate is unregistered in onDestroy, which also
 * clears the lock-screen flags.
 */
package com.evbeno.pagem.activities

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import com.evbeno.pagem.databinding.ActivityFullScreenAlertBinding
import com.evbeno.pagem.notifications.PageResponse
import com.evbeno.pagem.utils.Utils
import com.evbeno.pagem.viewmodels.FullScreenAlertViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FullScreenAlertActivity : Hilt_FullScreenAlertActivity() {
    private val viewModel by viewModels<FullScreenAlertViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFullScreenAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideTitleBar()

        binding.senderPageeName.text = viewModel.notificationBean.senderPageeName
        binding.alertMessageTextView.text = viewModel.notificationBean.body

        // An intent extra named clickedIgnore opens the decline dialog at once, even when the page
        // has no next pagee in its group, unlike the in-screen ignore button.
        ifOpenedFromIgnoreAction()

        binding.ignorePageButton.setOnClickListener {
            ignoreButton()
        }

        binding.acknowledgePageButton.setOnClickListener{
            viewModel.respondToPage(PageResponse.ACKNOWLEDGE)
        }

        enableFullScreenWhileLocked()

        Utils.registerReceiver(
            killActivityReceiver,
            IntentFilter(KILL_FULL_SCREEN_ALERT_ID),
            true,
            this
        )

        attachViewModelToLoadingState(viewModel)
    }

    /**
     * Created when the activity is constructed, so it already exists when onCreate registers it.
     */
    private val killActivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.goToMainActivity()
        }
    }

    override fun onDestroy() {
        unregisterReceiver(killActivityReceiver)
        setTurnScreenOn(false)
        setShowWhenLocked(false)
        super.onDestroy()
    }

    private fun ifOpenedFromIgnoreAction() {
        if (intent.getBooleanExtra("clickedIgnore", false)) {
            viewModel.buildDeclineGroupPageDialog().show(supportFragmentManager, null)
        }
    }

    private fun hideTitleBar() {
        supportActionBar?.hide()
    }

    private fun ignoreButton() {
        // With no next pagee in the group, ignoring declines straight away; otherwise the decline
        // dialog is shown instead of responding.
        if (viewModel.notificationBean.nextPageeInGroup == null) {
            viewModel.respondToPage(PageResponse.DECLINE)
        } else {
            viewModel.buildDeclineGroupPageDialog().show(supportFragmentManager, null)
        }
    }

    private fun enableFullScreenWhileLocked() {
        setTurnScreenOn(true)
        setShowWhenLocked(true)

        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // With no callback passed, the outcome of the dismiss request is not observed; on a secure
        // lock the user still has to unlock.
        keyguardManager.requestDismissKeyguard(this, null)
    }

    // Pressing a volume key silences the page instead of changing the volume
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events are consumed, repeats included, so silencePage may run more than
        // once while a key is held; volume key-up events fall through to the default handling.
        return if ((event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && event.action == KeyEvent.ACTION_DOWN) {
            viewModel.silencePage()
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    companion object {
        const val KILL_FULL_SCREEN_ALERT_ID = "pagem-cancel-full-screen-alert"
    }
}
