package com.evbeno.pagem.moreview

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evbeno.pagem.composecomponents.ComposeTheme
import com.evbeno.pagem.fragments.GenericDialogFragment
import com.evbeno.pagem.persistence.PreferenceKey
import com.evbeno.pagem.persistence.Preferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MoreFragment : BaseFragment() {

    private val viewModel: MoreViewModel by viewModels()

    @Inject lateinit var preferences: Preferences
    private lateinit var snoozeViewModel: SnoozeViewModel

    /**
     * Result callers must be registered before the fragment is created, which is why this is a
     * property initializer and not set up in a click handler.
     */
    private val ringtonePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The picker offers Silent, so the picked URI can be null.
            val uri: Uri? = result.data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            val name = RingtoneManager.getRingtone(activity, uri).getTitle(activity)
            viewModel.setRingtone(uri, name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val snoozeTypeState = remember { mutableStateOf(SnoozeType.NotSnoozed) }
                // snoozeViewModel is lateinit but assigned in onViewCreated. Composition runs only
                // once the view is attached, so it is set by the time this reads it.
                val observableSnoozeType = snoozeViewModel.getSnoozeType()
                val snoozeListener = remember {
                    // A null snooze value is shown as NotSnoozed, so the UI never has to handle a
                    // missing type.
                    Observer<SnoozeType?> { snooze ->
                        snoozeTypeState.value = snooze ?: SnoozeType.NotSnoozed
                    }
                }

                // This runs on every recomposition. The listener is remembered, so the same
                // observer and owner are passed each time and LiveData does not add a second one.
                observableSnoozeType.observe(viewLifecycleOwner, snoozeListener)
                val moreState = viewModel.state.collectAsStateWithLifecycle()
                ComposeTheme() {
                    MoreContent(this@MoreFragment, moreState.value, snoozeTypeState)
                }
            }
        }
    }

    fun pageSoundDialog() {
        GenericDialogFragment().apply {
            setTitle("Choose Page Sound")
            setMessage("Choose a ringtone or reset to the default Pagem sound.")
            setNegativeButton("Close", null)
            setNeutralButton("Pagem") {
                viewModel.resetRingtone()
            }
            setPositiveButton("Ringtone") {
                launchRingtonePicker()
            }
            // If the fragment is not attached to an activity, no dialog is shown.
            this@MoreFragment.activity?.supportFragmentManager?.let { show(it, null) }
        }
    }

    private fun launchRingtonePicker() {
        Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            this.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
            this.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select a ringtone")
            this.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
            this.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            // The picker opens with the system default ringtone selected, not the current choice.
            this.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        }.also {
            ringtonePickerLauncher.launch(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.showLoadingCircle(false)
        baseActivity.attachViewModelToLoadingState(viewModel)
        // Snooze uses a view model shared with the parent activity
        snoozeViewModel = ViewModelProvider(requireActivity()).get(SnoozeViewModel::class.java)
        baseActivity.attachViewModelToLoadingState(snoozeViewModel)
    }

    fun openSnoozeDialog() {
        // The choice between dialogs reads the stored preference, not the observed snooze state.
        if (preferences.getObject(PreferenceKey.SnoozeType, SnoozeType::class.java, SnoozeType.NotSnoozed).isSnoozed()) {
            unSnoozeDialog()
        } else {
            selectSnoozeLengthDialog()
        }
    }

    private fun selectSnoozeLengthDialog() {
        val items = SnoozeLength.createAlertDialogItems()
        val builder = AlertDialog.Builder(baseActivity)
        builder.setTitle("Snooze for how long?")

        builder.setItems(items) { _, which ->
            viewModel.calculateSnoozeLength(which) {
                snoozeViewModel.updateSnoozeTypeFromAPI()
            }
        }
        builder.show()
    }

    private fun unSnoozeDialog() {
        baseActivity.areYouSure(
            "Re-enable alerts?",
            {
                viewModel.unSnooze(){
                    snoozeViewModel.updateSnoozeTypeFromAPI()
                }
            }, null
        )
    }
}
