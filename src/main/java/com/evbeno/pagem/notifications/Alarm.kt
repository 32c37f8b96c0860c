/*
 * Plays a looping page sound at full volume and runs a coroutine loop that, once per delay
 * interval, stops early if the message has gone stale and otherwise optionally ramps the volume
 * and vibrates. scheduleAlarmTimer saves the user's volume, works out the cycle count, restarts
 * playback and launches the loop. stopAlarm is called both at setup and when the loop ends; it
 * cancels the job, restores the saved volume and stops the player.
 */
package com.evbeno.pagem.notifications

import com.evbeno.pagem.beans.NotificationBean
import com.evbeno.pagem.persistence.PreferenceKey
import com.evbeno.pagem.persistence.Preferences
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class Alarm @Inject constructor(private val player: AudioPlayer, private val preferences: Preferences, private val delay: Long) {
    private var repeatCount = 0
    private var originalVolume = 0
    private var currentJob: Job? = null
    private var notificationBean: NotificationBean? = null
    private var alarmCycles: Int? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun scheduleAlarmTimer(message: NotificationBean) {
        // While an alarm still rings, its raised volume is not the user's: the saved one stays.
        if (currentJob?.isActive != true) originalVolume = player.volume
        // The loop makes one pass per 5 units of pageDuration, so a pageDuration of 60 gives 12
        // passes, each followed by a wait of delay milliseconds.
        alarmCycles = message.pageDuration / 5
        notificationBean = message

        setupAudioPlayer()

        currentJob = scope.launch {
            repeatingPagingLoop()
        }

    }

    private fun setupAudioPlayer() {
        // Cancels any running loop and resets repeatCount, so a second page starts the ramp again
        // from the first pass.
        stopAlarm()
        player.volume = player.maxVolume
        try {
            player.start(getAlertSound())
        } catch (e: Exception) {
            player.start(PAGING_SOUND)
        }

    }

    private fun getAlertSound(): String =
        preferences.getString(PreferenceKey.PageSound) ?: PAGING_SOUND

    private suspend fun repeatingPagingLoop() {
        while (repeatCount < alarmCycles!!) {
            if (notificationBean!!.checkIfMessageIsStale()) {
                Timber.i("Message stale")
                break
            }
            // Ramp-up is on unless the preference has been set to false.
            if (preferences.getBoolean(PreferenceKey.RampUp, true)) {
                increaseAlarmVolume()
            }
            repeatCount++
            delay(delay)
        }

        stopAlarm()
    }

    /**
     * The first pass mutes the stream and vibrates for 3 s. Each later pass below max adds 20% of
     * max, rounded, and vibrates for 1 s; with a max of 15 the volume goes 0, 3, 6 and so on.
     */
    private fun increaseAlarmVolume() {
        if (repeatCount < 1) {
            player.volume = 0
            player.vibrate(3000)
        } else {
            if (player.volume < player.maxVolume) {
                Timber.i("Increase paging volume")
                player.volume += (player.maxVolume * .20f).roundToInt()
            }
            player.vibrate(1000)
        }
    }

    /**
     * Restoring originalVolume here is why scheduleAlarmTimer keeps the saved value while a loop
     * is still active.
     */
    fun stopAlarm() {
        currentJob?.cancel()
        player.volume = originalVolume
        player.stop()
        repeatCount = 0
    }

    companion object {
        private const val PAGING_SOUND = "android.resource://com.evbeno.pagem/raw/pager"
    }
}
