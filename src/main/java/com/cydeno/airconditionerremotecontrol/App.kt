package com.cydeno.airconditionerremotecontrol

import androidx.databinding.ObservableField
import app.di.AppModules as CommonModules
import app.di.screens.AppModules as AppScreenModules
import com.cydeno.airconditionerremotecontrol.moudle.splash.SplashActivity
import com.welsalia.common.AhzyApplication
import com.welsalia.common.module.HotLaunchSplashTracker

class App : AhzyApplication() {
    override val appId: String
        get() = "YOUR_APP_ID"

    /**
     * Shared modules first, then this app's screen modules.
     */
    override fun getKoinModules() = listOf(
        CommonModules.viewModelModule,
        CommonModules.networkModule,
        AppScreenModules.viewModelModule,
        AppScreenModules.emptyModule
    )

    override fun onCreate() {
        // super.onCreate first so the base application is ready before the tracker is registered.
        super.onCreate()
        // The hot-launch splash when the app comes back to the foreground.
        registerActivityLifecycleCallbacks(HotLaunchSplashTracker(SplashActivity::class.java))
    }

    /**
     * ObservableField lets bound switches and the feedback player see changes without reloading.
     */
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

        /**
         * These flags live only in memory here, so each new process starts with all four kinds
         * locked.
         */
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
