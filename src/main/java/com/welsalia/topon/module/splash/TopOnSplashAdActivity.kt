package com.welsalia.topon.module.splash

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashSkipInfo
import com.welsalia.common.R

/**
 * Splash screen base: lays out getLayoutId(), then runs onPolicyCheck(). Here onPolicyCheck shows
 * the splash ad in R.id.splashAdContainer through SplashAdHelper; subclasses put their consent
 * check in front of it. Dismiss, load timeout and no fill all lead to proceedToNextPage().
 */
abstract class TopOnSplashAdActivity : AppCompatActivity() {

    /**
     * Given to the helper only when isSkipEnabled() returns true; otherwise the helper gets null.
     */
    open val skipInfo: ATSplashSkipInfo? = null

    abstract fun getLayoutId(): Int

    abstract fun getSplashPlacementId(): String

    abstract fun proceedToNextPage()

    open fun isSkipEnabled(): Boolean = false

    /**
     * Default 5000, handed to SplashAdHelper as mTimeout.
     */
    open fun getAdTimeoutMillis(): Int = 5000

    open fun onAdLoaded(adInfo: ATAdInfo?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set before onPolicyCheck so that R.id.splashAdContainer can be found.
        setContentView(getLayoutId())
        onPolicyCheck()
    }

    open fun onPolicyCheck() {
        SplashAdHelper(
            this,
            this,
            getSplashPlacementId(),
            mTimeout = getAdTimeoutMillis(),
            callback = object : SplashAdCallback {
                // Load only notifies the subclass, with null adInfo. The page moves on after
                // dismiss, timeout or no fill.
                override fun onAdLoaded(isTimeout: Boolean) = this@TopOnSplashAdActivity.onAdLoaded(null)
                override fun onAdLoadTimeout() = proceedToNextPage()
                override fun onNoAdError(adError: AdError?) = proceedToNextPage()
                override fun onAdShow(adInfo: ATAdInfo?) {}
                override fun onAdClick(adInfo: ATAdInfo?) {}
                override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) = proceedToNextPage()
            },
            mSkipInfo = if (isSkipEnabled()) skipInfo else null
        ).showAd(findViewById<ViewGroup>(R.id.splashAdContainer))
    }
}
