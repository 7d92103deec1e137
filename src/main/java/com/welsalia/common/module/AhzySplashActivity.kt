/*
 * Runs a splash screen that checks the stored agreement, optionally shows a test-configuration
 * dialog, initializes the app and then shows a TopOn splash ad before moving to the main screen.
 * Control goes from onPolicyCheck through initAppAndProceed and showSplashAd to
 * dispatchShowSplash, which either hands off to the superclass check or calls proceedToNextPage.
 * The flags hotLaunch, adRequested and splashShown are shared by these steps and decide the
 * placement, whether preloading happens and whether the next page is the ad or the main screen.
 * Coroutines run in a MainScope that is cancelled in onDestroy.
 */
package com.welsalia.common.module

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommon
import com.welsalia.common.R
import com.welsalia.common.TestConfig
import com.welsalia.common.databinding.AhzyDialogTestConfigBinding
import com.welsalia.common.module.policy.PrivacyPolicy
import com.welsalia.common.util.AdConfigStore
import com.welsalia.common.widget.AuditAdView
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.interstitial.TopOnInterstitialAd
import com.welsalia.topon.module.reward.TopOnRewardAd
import com.welsalia.topon.module.splash.SplashAdHelper
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.splashad.api.ATSplashSkipAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.rainy.dialog.bindDialog
import util.DimensionUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.java.KoinJavaComponent
import session.UserPrefs

abstract class AhzySplashActivity : TopOnSplashAdActivity(), CoroutineScope {
    private val scope = MainScope()
    /**
     * Set from the "hot_launch" extra, which the companion start always passes as true; on a hot
     * launch, proceedToNextPage only finishes and initialization is skipped.
     */
    private var hotLaunch = false
    /**
     * Makes preloadAds run at most once, whether onAdLoaded or proceedToNextPage reaches it first.
     */
    private var adRequested = false
    /**
     * Set when proceedToNextPage first shows the splash ad, so a later call navigates to main
     * instead; it also changes the placement choice and the progress pacing.
     */
    private var splashShown = false
    /**
     * Runs from 0 to 100 and is driven only by startProgressAnimation.
     */
    private val progress = MutableLiveData(0)

    private val skipButton by lazy {
        QMUIRoundButton(this).apply {
            val padding = DimensionUtil.dpToPx(this@AhzySplashActivity, 10)
            val margin = DimensionUtil.dpToPx(this@AhzySplashActivity, 4)
            // Only a FrameLayout container gets gravity END, which pins the button to the right
            // edge; other parents get plain margins.
            layoutParams = if (this@AhzySplashActivity.findViewById<View>(R.id.splashAdContainer) is FrameLayout) {
                // With padding at 10dp, the button is 60dp wide and 32dp high, with a 40dp top
                // margin and 10dp side margins.
                FrameLayout.LayoutParams(6 * padding, (3.2 * padding).toInt()).apply {
                    topMargin = 10 * margin
                    leftMargin = padding
                    rightMargin = padding
                    gravity = Gravity.END
                }
            } else {
                ViewGroup.MarginLayoutParams(6 * padding, (3.2 * padding).toInt()).apply {
                    topMargin = 10 * margin
                    leftMargin = padding
                    rightMargin = padding
                }
            }
            gravity = Gravity.CENTER
            setBgData(ColorStateList.valueOf(Color.parseColor("#30000000")))
            (background as QMUIRoundButtonDrawable).setIsRadiusAdjustBounds(true)
            textSize = 10f
            setTextColor(Color.WHITE)
            // Starts at five seconds and is rewritten on each onAdTick.
            text = "跳过 5"
        }
    }

    override val skipInfo by lazy {
        ATSplashSkipInfo(skipButton, object : ATSplashSkipAdListener {
            override fun isSupportCustomSkipView(isSupport: Boolean) {
                AppLogger.log("isSupportCustomSkipView, isSupport: $isSupport")
                // The parent check stops the button being added twice, since addView fails for a
                // view that already has a parent.
                if (isSupport && skipButton.parent == null) {
                    findViewById<ViewGroup>(R.id.splashAdContainer).addView(skipButton)
                }
            }

            override fun onAdTick(duration: Long, remainder: Long) {
                AppLogger.log("onAdTick, duration: $duration, remainder: $remainder")
                if (remainder > 0) {
                    // remainder is in milliseconds and is cut down to whole seconds, so 3400 shows
                    // 3; at zero or below the button is hidden.
                    skipButton.text = "跳过 ${(remainder / 1000).toInt()}"
                } else {
                    skipButton.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Worked out once: a missing or zero "splash_ad" count means false.
     */
    private val adEnabled by lazy {
        val count = AdConfigStore.getCount("splash_ad")
        (count ?: 0) > 0
    }

    val isAdEnabled: Boolean get() = adEnabled

    fun isSplashShown(): Boolean = splashShown
    abstract fun getPlacementId(): String
    abstract fun navigateToMain()

    open fun getPlacementIdOverride(): String = getPlacementId()

    /**
     * Cold launch, ad enabled: before the splash is shown, the override is used only when the
     * count is 2; afterwards, the override is used unless the count is 1. So count 2 gives the
     * override both times, 1 gives the base id both times, and 3 gives the base first and the
     * override next.
     */
    final override fun getSplashPlacementId(): String {
        return if (hotLaunch) {
            if (isAdEnabled) getPlacementIdOverride() else getPlacementId()
        } else {
            if (isAdEnabled) {
                val count = AdConfigStore.getCount("splash_ad")
                val showOverride = if (!splashShown) {
                    count != null && count == 2
                } else {
                    count == null || count != 1
                }
                if (showOverride) getPlacementIdOverride() else getPlacementId()
            } else {
                getPlacementId()
            }
        }
    }

    override fun isSkipEnabled(): Boolean = true
    /**
     * At 10000 ms, this allows ten one-second waits in showSplashAd and also sets the pace of the
     * progress animation.
     */
    override fun getAdTimeoutMillis(): Int = 10000
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the flag is already set for any overridden method the
        // superclass calls during creation.
        hotLaunch = intent.getBooleanExtra("hot_launch", false)
        super.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun proceedToNextPage() {
        if (hotLaunch) {
            finish()
            return
        }
        if (!adRequested) {
            adRequested = true
            preloadAds()
        }
        // On a cold launch the first call shows the splash ad and the second goes to the main
        // screen and closes this one.
        if (isAdEnabled && !splashShown) {
            splashShown = true
            showSplashAd()
        } else {
            navigateToMain()
            finish()
        }
    }

    override fun onPolicyCheck() {
        if (!UserPrefs.isAgreement(this)) {
            // The test dialog appears only when the device identity is "test" and
            // shouldShowTestConfig allows it; both of its buttons lead on to the privacy policy.
            if (AhzyCommon.getDeviceIdentity(this) == "test" && shouldShowTestConfig()) {
                bindDialog<AhzyDialogTestConfigBinding> {
                    layoutId = R.layout.ahzy_dialog_test_config
                    // Neither touching outside nor pressing back closes the dialog, so only its
                    // own buttons can.
                    cancelOutside = false
                    canceled = false
                    onBind { binding, dialog ->
                        bindTestConfigDialog(binding, dialog)
                    }
                }.show(this)
            } else {
                showPrivacyPolicyOnStart()
            }
        } else {
            // With agreement already saved, a hot launch goes straight to the ad without
            // initialization.
            if (hotLaunch) {
                showSplashAd()
            } else {
                initAppAndProceed()
            }
        }
    }

    open fun initAppAndProceed() {
        val app = application as AhzyApplication
        app.initApp {
            // In audit mode, the app's own audit creative replaces the TopOn splash.
            if (AdConfigStore.isAuditMode) {
                showAuditOpenScreen()
            } else {
                if (AdConfigStore.isEnabled("splash_ad")) {
                    showSplashAd()
                    startProgressAnimation()
                    // The second placement is preloaded only when it differs from the base one,
                    // ready for the later getSplashPlacementId choice.
                    if (isAdEnabled && getPlacementIdOverride() != getPlacementId()) {
                        SplashAdHelper.preloadAd(
                            this@AhzySplashActivity,
                            getPlacementIdOverride()
                        )
                    }
                } else {
                    proceedToNextPage()
                }
            }
        }
    }

    @CallSuper
    override fun onAdLoaded(adInfo: ATAdInfo?) {
        // On a cold launch, the first loaded ad starts preloading once; hot launches never preload
        // here.
        if (hotLaunch || adRequested) return
        adRequested = true
        preloadAds()
    }

    abstract fun getPreloadAdConfigs(): List<PreLoadAdConfig>?

    open fun preloadAds() {
        // Nothing is preloaded when ads are disabled globally or the stored user has mStatus true.
        if (!needsAdForUser()) return
        getPreloadAdConfigs()?.forEach { config ->
            when (config.adType) {
                TopOnGlobalCallBack.AdType.INTERSTITIAL ->
                    TopOnInterstitialAd.preload(
                        this@AhzySplashActivity,
                        config.placementIdArr
                    )
                TopOnGlobalCallBack.AdType.REWARD ->
                    TopOnRewardAd.preload(this@AhzySplashActivity, config.placementIdArr)
                else -> {}
            }
        }
    }

    fun showSplashAd() {
        if (AdConfigStore.isSplashShowable) {
            AppLogger.log("realShowSplashAd1")
            SplashAdHelper.preloadAd(this, getSplashPlacementId())
            launch {
                // A debug build waits one second; otherwise 10000 / 1000 gives ten one-second
                // steps.
                val delayCount = if ((application as AhzyApplication).isDebug) 1 else getAdTimeoutMillis() / 1000
                // Wait up to the timeout in one-second steps while the splash ad may still be shown
                for (tick in 1..delayCount) {
                    delay(1000)
                    // The wait ends early once the splash becomes unshowable; either way,
                    // dispatchShowSplash follows.
                    if (!AdConfigStore.isSplashShowable) break
                }
                dispatchShowSplash()
            }
        } else {
            AppLogger.log("realShowSplashAd2")
            dispatchShowSplash()
        }
    }

    private fun dispatchShowSplash() {
        if (AdConfigStore.isEnabled("splash_ad")) {
            // Hands control to the superclass's own policy check, which the override at
            // onPolicyCheck would otherwise replace.
            super.onPolicyCheck()
        } else {
            proceedToNextPage()
        }
    }

    fun showAuditOpenScreen() {
        val app = application as AhzyApplication
        val openScreen = app.auditAdMaterialResp?.openScreen
        // Without open-screen material, the audit path skips straight to the next page.
        if (openScreen == null) {
            proceedToNextPage()
            return
        }
        // The audit view fills the container; its two callbacks open the audit ad or go on to the
        // next page.
        findViewById<FrameLayout>(R.id.splashAdContainer).addView(
            AuditAdView(
                this,
                TopOnGlobalCallBack.AdType.SPLASH,
                openScreen.material,
                { app.openAuditAd(this@AhzySplashActivity, openScreen) },
                { proceedToNextPage() }
            ),
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    open fun showPrivacyPolicyDialog(disAgreeCallback: (() -> Unit)? = null, agreeCallback: () -> Unit) {
        PrivacyPolicy.showPolicyDialog(this, agreeCallback = agreeCallback)
    }

    open fun shouldShowTestConfig(): Boolean = true

    private fun showPrivacyPolicyOnStart() {
        showPrivacyPolicyDialog(null) {
            // Agreement is saved before initialization, so the next launch takes the agreed branch
            // of onPolicyCheck.
            UserPrefs.saveAgreement(this@AhzySplashActivity)
            initAppAndProceed()
        }
    }

    /**
     * A missing user counts as needing ads, because null is not equal to true.
     */
    fun needsAdForUser(): Boolean {
        return AdConfigStore.isAdEnabledGlobally() &&
            UserPrefs.getUser(KoinJavaComponent.get<Application>(Application::class.java))?.mStatus != true
    }

    fun startProgressAnimation() {
        launch {
            // Progress holds at 80 until the splash ad has been shown
            while (true) {
                // With the 10000 ms timeout: if the ad is enabled but not yet shown, the value
                // climbs by one every 125 ms and holds at 80, reached after 10 s; once the ad is
                // shown, it climbs every 500 ms; if ads are disabled, it climbs every 100 ms,
                // reaching 100 in 10 s.
                if (isAdEnabled) {
                    if (isSplashShown()) {
                        delay(getAdTimeoutMillis() / 20L)
                    } else {
                        delay(getAdTimeoutMillis() / 80L)
                        // continue skips the increment, so progress waits at 80 until
                        // isSplashShown becomes true.
                        if (progress.value!! >= 80) continue
                    }
                } else {
                    delay(getAdTimeoutMillis() / 100L)
                }
                // The loop stops at 100; only scope cancellation ends it earlier.
                if (progress.value!! >= 100) break
                progress.value = (progress.value!! + 1)
            }
        }
    }

    data class PreLoadAdConfig(
        val placementIdArr: Array<String>,
        val adType: TopOnGlobalCallBack.AdType
    )

    fun getProgressLiveData(): MutableLiveData<Int> = progress

    private fun bindTestConfigDialog(binding: AhzyDialogTestConfigBinding, dialog: Dialog?) {
        var channel: String? = null
        var appState: String? = null

        // Keeps the last checked channel; an unknown id leaves the previous choice unchanged.
        binding.channelRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            channel = when (checkedId) {
                R.id.vivoRadioButton -> "vivo"
                R.id.oppoRadioButton -> "oppo"
                R.id.huaweiRadioButton -> "huawei"
                R.id.xiaomiRadioButton -> "xiaomi"
                R.id.honorRadioButton -> "honor"
                R.id.qqRadioButton -> "qq"
                R.id.baiduRadioButton -> "baidu"
                R.id.toutiaoRadioButton -> "toutiao"
                else -> return@setOnCheckedChangeListener
            }
        }
        binding.appStateRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            appState = when (checkedId) {
                // appState works the same way as channel: the last recognised button wins.
                R.id.auditRadioButton -> "AUDITING"
                R.id.onlineRadioButton -> "ONLINE"
                R.id.advertisingRadioButton -> "ADVERTISING"
                else -> return@setOnCheckedChangeListener
            }
        }
        // Cancel closes the dialog without saving any test configuration.
        binding.setOnClickCancel {
            dialog?.dismiss()
            showPrivacyPolicyOnStart()
        }
        binding.setOnClickConfirm {
            AppLogger.log("test config, channel: $channel, appState: $appState")
            // Configuration is saved only when at least one of channel or app state was chosen.
            if (!channel.isNullOrEmpty() || !appState.isNullOrEmpty()) {
                AhzyCommon.ahzyConfig.setTestConfig(TestConfig(channel, appState))
            }
            dialog?.dismiss()
            showPrivacyPolicyOnStart()
        }
    }

    @CallSuper
    override fun onDestroy() {
        // Cancelling the scope stops the ad wait loop and the progress loop, so neither touches
        // the activity after it is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Opens the given splash subclass with hot_launch set to true, so it shows only the ad and
         * then finishes.
         */
        fun start(activity: Activity, splashActivityClass: Class<out AhzySplashActivity>) {
            IntentStarter.create(activity)
                .withData("hot_launch", true)
                .startActivity(splashActivityClass)
        }
    }
}
