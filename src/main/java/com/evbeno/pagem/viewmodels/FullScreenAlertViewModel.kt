/*
 * Drives the full-screen alert for an incoming page. At creation it loads the stored page data,
 * silences the page at once if the device is unlocked, and schedules a timeout after the page's
 * duration. A user response or the timeout ends in goToMainActivity, which clears the
 * incoming-page flag and picks the next screen. Responding cancels the timeout first, so only one
 * navigation happens.
 */
package com.evbeno.pagem.viewmodels

import android.app.KeyguardManager
import android.graphics.Typeface
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.viewModelScope
import com.evbeno.pagem.activities.DirectoryActivity
import com.evbeno.pagem.activities.MainActivity
import com.evbeno.pagem.beans.NotificationBean
import com.evbeno.pagem.fragments.GenericDialogFragment
import com.evbeno.pagem.notifications.NotificationResponseService
import com.evbeno.pagem.notifications.PageResponse
import com.evbeno.pagem.persistence.NonPersistentPrefs
import com.evbeno.pagem.persistence.PreferenceKey
import com.evbeno.pagem.persistence.Preferences
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class FullScreenAlertViewModel @Inject constructor(keyguardManager: KeyguardManager,
                                                   private val notificationResponseService: NotificationResponseService,
                                                   private val preferences: Preferences,
                                                   private val timeOutHandler: Handler) : BaseViewModel() {
    val notificationBean: NotificationBean
    private val timeOutRunnable = Runnable { this.timeout() }
    /**
     * Set only after the server call succeeds, so a failed silence can be retried.
     */
    private var silenced = false

    init {
        // Falls back to a default NotificationBean when no page data is stored.
        notificationBean = preferences.getObject(PreferenceKey.IncomingPageData, NotificationBean::class.java, NotificationBean())
        // On an unlocked device the alert is silenced at once, without waiting for the user.
        if (!keyguardManager.isDeviceLocked) {
            silencePage()
        }
        createTimeOutHandler()
    }

    fun silencePage() {
        if (silenced) {
            Timber.i("Page already silenced by user")
            return
        }
        viewModelScope.launch {
            try {
                notificationResponseService.silencePage(notificationBean)
                silenced = true
            } catch (e: Exception) {
                errorMessage.value = e.localizedMessage
            }
        }
    }

    private fun createTimeOutHandler() {
        // Converts seconds to milliseconds: a pageDuration of 30 fires the timeout after 30000 ms.
        val delayMillis = notificationBean.pageDuration * 1000L
        timeOutHandler.postDelayed(timeOutRunnable, delayMillis)
    }

    fun respondToPage(type: PageResponse) {
        viewModelScope.launch {
            try {
                isLoading.value = true
                notificationResponseService.respondToPage(type, notificationBean)
            } catch (e: Exception) {
                isLoading.value = false
                Timber.e("Failed to respond to page: ${e.message}")
                errorMessage.value = e.message ?: "Unknown error"
                // Keeps the error visible for two seconds, then navigates away anyway.
                delay(2000)
            }
            // Cancels the pending timeout, after a success or a failure, so it cannot navigate a
            // second time.
            removeCallbacks()
            goToMainActivity()
        }
    }

    fun goToMainActivity() {
        preferences.saveBoolean(PreferenceKey.IncomingPage, false)
        // An active session goes to the directory; otherwise the user returns to the main screen.
        nextActivityWithDestroy.value = if (NonPersistentPrefs.sessionActive) DirectoryActivity::class.java else MainActivity::class.java
    }

    fun buildDeclineGroupPageDialog(): GenericDialogFragment {
        val fragment = GenericDialogFragment()
        val text: CharSequence = if (notificationBean.nextPageeInGroup.isEmpty()) {
            fragment.setTitle("Decline Group Page?")
            "You are the last group member."
        } else {
            fragment.setTitle("Forward Group Page?")
            "Forward page to ${notificationBean.nextPageeInGroup}"
        }
        val spannableString = SpannableStringBuilder(text)
        // Bolds characters 12 to 15; in the last-member text these spell the word last.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 12, 16, 0)
        fragment.setSpannableMessage(spannableString)
        if (notificationBean.nextPageeInGroup.isEmpty()) {
            // Both buttons send the DECLINE response; only the label changes, depending on whether
            // a next group member exists.
            fragment.setPositiveButton("DECLINE") { respondToPage(PageResponse.DECLINE) }
        } else {
            fragment.setPositiveButton("FORWARD") { respondToPage(PageResponse.DECLINE) }
        }
        fragment.setNegativeButton("GO BACK", null)
        return fragment
    }

    private fun removeCallbacks() {
        timeOutHandler.removeCallbacks(timeOutRunnable)
    }

    /**
     * Runs on the handler after the page duration and navigates away without sending any response.
     */
    private fun timeout() {
        goToMainActivity()
    }
}
