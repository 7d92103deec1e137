package com.welsalia.common.module

import android.app.Activity
import com.welsalia.base.arch.ForegroundTracker
import com.welsalia.common.AhzyApplication
import com.welsalia.common.util.AdConfigStore

/**
 * Registered by the Application: when the app comes back from the background it opens the splash
 * as a hot launch (AhzySplashActivity.start), unless paused (AhzyApplication.pauseSplashAd), the
 * splash itself is on top, or the splash ad is off. The cold launch opens nothing.
 */
class HotLaunchSplashTracker(
    private val splashActivityClass: Class<out AhzySplashActivity>
) : ForegroundTracker() {

    /**
     * Starts false, so the first foreground after a cold launch opens no splash.
     */
    private var wasInBackground = false

    override fun onBackground(currentActivity: Activity) {
        wasInBackground = true
    }

    override fun onForeground(currentActivity: Activity) {
        // Only a return from the background counts. The flag is cleared before the checks, so one
        // return opens at most one splash.
        if (!wasInBackground) return
        wasInBackground = false
        val paused = (currentActivity.application as AhzyApplication).isSplashAdPaused
        if (paused || currentActivity is AhzySplashActivity || !AdConfigStore.isEnabled("splash_ad")) return
        AhzySplashActivity.start(currentActivity, splashActivityClass)
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
