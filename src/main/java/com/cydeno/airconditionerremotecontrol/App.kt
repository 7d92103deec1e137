package com.cydeno.airconditionerremotecontrol

import androidx.databinding.ObservableField
import com.welsalia.common.AhzyApplication

class App : AhzyApplication() {
    override val appId: String
        get() = "YOUR_APP_ID"

    companion object {
        /** Key click sound on or off (Mine tab switch; FeedbackPlayer plays only while on). */
        val oPlayAudio = ObservableField(true)

        /** Key vibration on or off (Mine tab switch; FeedbackPlayer vibrates only while on). */
        val oIsShack = ObservableField(true)

        // Set by the Home tab when a reward ad unlocks a device kind.
        private var airUnlocked = false
        private var tvUnlocked = false
        private var specialTvUnlocked = false
        private var fanUnlocked = false

        fun setAirUnlocked(unlocked: Boolean) {
            airUnlocked = unlocked
        }

        fun setTvUnlocked(unlocked: Boolean) {
            tvUnlocked = unlocked
        }

        fun setSpecialTvUnlocked(unlocked: Boolean) {
            specialTvUnlocked = unlocked
        }

        fun setFanUnlocked(unlocked: Boolean) {
            fanUnlocked = unlocked
        }
    }
}
