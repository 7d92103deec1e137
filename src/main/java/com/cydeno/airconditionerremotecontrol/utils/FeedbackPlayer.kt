/*
 * Plays a click sound from the app assets and a short vibration as button feedback, each only when
 * its flag on App is set. One ExoPlayer is shared across calls; release frees it and marks it
 * released, so the next playClick builds a fresh player before loading the clip.
 */
package com.cydeno.airconditionerremotecontrol.utils

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Vibrator
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.cydeno.airconditionerremotecontrol.App
import org.koin.java.KoinJavaComponent

object FeedbackPlayer {
    private val application = KoinJavaComponent.inject<Application>(Application::class.java).value
    private var player = ExoPlayer.Builder(application).build()
    private var released = false
    private var vibrator = application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    fun playClick() {
        // Comparing with true also treats a null flag value as off.
        if (App.oPlayAudio.get() == true) {
            if (released) {
                player = ExoPlayer.Builder(application).build()
                released = false
            }
            // Setting and preparing the item on every click makes each press start the clip from
            // the beginning.
            player.setMediaItem(MediaItem.fromUri(Uri.parse("file:///android_asset/click_audio.mp3")))
            player.prepare()
            player.repeatMode = Player.REPEAT_MODE_OFF
            player.play()
        }
    }

    fun vibrate() {
        if (App.oIsShack.get() == true) {
            // Duration is in milliseconds.
            vibrator.vibrate(100)
        }
    }

    /**
     * After this the next playClick builds a new player (the next remote page plays again).
     */
    fun release() {
        player.pause()
        player.release()
        released = true
    }
}
