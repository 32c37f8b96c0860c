/*
 * Backs the settings-style screen: it loads the saved ringtone name and ramp-up flag from
 * Preferences into a StateFlow of MoreViewState, and each setter writes Preferences and the flow
 * together so the UI and storage stay in step. Snooze, unsnooze and error-report actions go
 * through MoreAPI and LogAPI, whose completion is wrapped with the base class's onSuccess.
 * Navigation, loading and success messages are signalled only by setting the inherited
 * nextActivity, isLoading and successMessage values.
 */
package com.evbeno.pagem.moreview

import android.net.Uri
import com.evbeno.pagem.fragments.GenericDialogFragment
import com.evbeno.pagem.login.LoginActivity
import com.evbeno.pagem.network.requests.LogAPI
import com.evbeno.pagem.network.requests.MoreAPI
import com.evbeno.pagem.persistence.PreferenceKey
import com.evbeno.pagem.persistence.Preferences
import com.evbeno.pagem.settings.SettingsActivity
import com.evbeno.pagem.viewmodels.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class MoreViewModel @Inject constructor(
    private val moreAPI: MoreAPI,
    private val logAPI: LogAPI,
    private val preferences: Preferences
) : BaseViewModel() {

    private val _state = MutableStateFlow(MoreViewState())
    val state: StateFlow<MoreViewState> = _state.asStateFlow()

    /**
     * A missing ringtone name leaves the default from MoreViewState, and a missing ramp-up value
     * reads as true, matching that class's default.
     */
    init {
        preferences.getString(PreferenceKey.RingtoneName)?.let { name ->
            _state.update { it.copy(ringtoneName = name) }
        }
        val rampUp = preferences.getBoolean(PreferenceKey.RampUp, true)
        _state.update { it.copy(rampUp = rampUp)}
    }

    /**
     * The selected index is mapped through SnoozeLength, and the length is sent to the server in
     * milliseconds.
     */
    fun calculateSnoozeLength(selected: Int, onSuccess: Runnable) {
        val snoozeLength = SnoozeLength.getSnoozeLengthFromSelected(selected)
        moreAPI.snooze(snoozeLength.milliseconds, onSuccess {
            onSuccess.run()
        })
    }

    fun unSnooze(onSuccess: Runnable) {
        moreAPI.unsnooze(onSuccess {
            successMessage.value = "Alerts enabled."
            onSuccess.run()
        })
    }

    /**
     * A null Uri changes neither Preferences nor state and only logs.
     */
    fun setRingtone(ringtoneUri: Uri?, name: String) {
        if (ringtoneUri != null) {
            Timber.d("Ringtone selected " + ringtoneUri.path)
            // The Uri is stored as its full string form, while the log above shows only its path.
            preferences.saveString(PreferenceKey.PageSound, ringtoneUri.toString())
            preferences.saveString(PreferenceKey.RingtoneName, name)
            _state.update { it.copy(ringtoneName = name) }
        }
        else {
            Timber.d("No ringtone selected")
        }
    }
    /**
     * Both keys are removed, so a later init finds no saved name and keeps the default, the same
     * name this sets now.
     */
    fun resetRingtone() {
        preferences.removeValue(PreferenceKey.RingtoneName)
        preferences.removeValue(PreferenceKey.PageSound)
        _state.update { it.copy(ringtoneName = MoreViewState.DEFAULT_RINGTONE_NAME) }
    }

    fun buildErrorReportDialog(): GenericDialogFragment {

        val dialog = GenericDialogFragment().apply {
            setTitle("Send Error Report")
            setMessage("Please tell us about this problem:")
            setNegativeButton("CANCEL", null)
            setInputActive("Enter description here...")
            setMaxLength(200, true)
        }

        // The positive button is added after apply because its handler needs the finished dialog
        // reference to read the typed text.
        dialog.setPositiveButton("SEND") {
            val text = dialog.getDialogInputAsString()
            sendErrorLog(text)
        }
        return dialog
    }

    fun buildSettingsDialog() {
        nextActivity.value = SettingsActivity::class.java
    }

    private fun sendErrorLog(dialogInput: String) {
        isLoading.value = true
        logAPI.sendErrorLog(
            dialogInput,
            onSuccess {
                successMessage.value = "Error report sent!"
            }
        )
    }

    fun logout() {
        isLoading.value = true
        nextActivity.value = LoginActivity::class.java
    }

    /**
     * State changes first, then the flag is written so it survives the next init.
     */
    fun setRampUp(value: Boolean) {
        _state.update { it.copy(rampUp = value) }
        preferences.saveBoolean(PreferenceKey.RampUp, value)
    }
}
