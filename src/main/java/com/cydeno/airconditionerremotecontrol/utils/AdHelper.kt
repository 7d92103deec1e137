/*
 * Gets the application from Koin as an AhzyApplication and passes interstitial requests to
 * TopOnHelper with a fixed app id and placement id, running the caller's action from TopOnHelper's
 * completion callback.
 */
package com.cydeno.airconditionerremotecontrol.utils

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.AhzyApplication
import com.welsalia.common.topon.TopOnHelper
import org.koin.java.KoinJavaComponent

object AdHelper {
    private val imagesDir by lazy { getAhzyApp().getExternalFilesDir("images") }

    /**
     * The cast throws ClassCastException if the Application bound in Koin is not an
     * AhzyApplication.
     */
    fun getAhzyApp() = KoinJavaComponent.inject<Application>(Application::class.java).value as AhzyApplication

    /**
     * adId is the switch key of the interstitial; the placement is the one the splash preloads.
     */
    fun showAd(adId: String, activity: FragmentActivity, action: () -> Unit) {
        TopOnHelper.showAd(
            activity,
            appid = "YOUR_TOPON_APP_ID",
            placementId = "YOUR_INTERSTITIAL_PLACEMENT_ID",
            switchKey = adId) {
            action.invoke()
        }
    }
}
