/*
 * Wraps the music audio stream, a MediaPlayer and the vibrator for the alarm. volume and maxVolume
 * read and write the device's music stream directly. start builds a new looping player for a URI
 * string, and stop tears that player down and clears the reference.
 */
package com.evbeno.pagem.notifications

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import timber.log.Timber

class AudioPlayer(private val context: Context) {
    private var player: MediaPlayer? = null
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    var volume: Int
        get() = audioManager.getStreamVolume(APP_AUDIO_STREAM)
        set(volume) = audioManager.setStreamVolume(APP_AUDIO_STREAM, volume, 0)

    val maxVolume: Int
        get() = audioManager.getStreamMaxVolume(APP_AUDIO_STREAM)

    @SuppressLint("NewApi")
    fun vibrate(lengthMs: Int) {
        // An amplitude of 255 is the strongest that VibrationEffect accepts.
        vibrator.vibrate(VibrationEffect.createOneShot(lengthMs.toLong(), 255))
    }

    fun start(uri: String) {
        // A player left by a failed start is released before the next one is made.
        player?.release()
        val uri = Uri.parse(uri)
        val mediaPlayer = MediaPlayer()
        // The player is stored before prepare, so if setDataSource or prepare throws, the
        // half-made player is still held and is released by the next start or stop.
        player = mediaPlayer
        mediaPlayer.apply {
            setDataSource(context, uri)
            isLooping = true
            prepare()
            start()
        }

        Timber.i("Audio player started")
    }

    fun stop() {
        player?.let {
            it.stop()
            it.reset()
            it.release()
            Timber.i("Audio player released")
        }

        player = null
    }

    companion object {
        const val APP_AUDIO_STREAM = AudioManager.STREAM_MUSIC
    }
}
