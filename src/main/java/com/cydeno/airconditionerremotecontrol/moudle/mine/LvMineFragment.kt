/*
 * Toggles a settings panel and the App-level sound and vibration flags, and shows native and
 * interstitial ads. onActivityCreated binds the fragment into the layout as page, registers it as
 * the view model's InterstitialListener and requests the bottom native ad. Later events handled by
 * LvMineViewModel reach showInterAd through onInterstitialShow.
 */
package com.cydeno.airconditionerremotecontrol.moudle.mine

import android.os.Bundle
import android.widget.TextView
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.topon.InterstitialAdHelper
import com.welsalia.common.util.AdConfigStore
import com.welsalia.topon.module.nativee.TopOnNativeAd
import com.anythink.nativead.api.ATNativeAdView
import com.cydeno.airconditionerremotecontrol.App
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvMineBinding
import statusbar.StatusBarUtil
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel

class LvMineFragment : AhzyMineFragment<FragmentLvMineBinding, LvMineViewModel>(),
    LvMineViewModel.InterstitialListener {

    /**
     * getViewModel returns this Koin-provided instance, so the listener assigned in
     * onActivityCreated is set on that same object.
     */
    private val mineViewModel by viewModel<LvMineViewModel>()
    override fun getViewModel(): LvMineViewModel
        = mineViewModel

    /**
     * Lazy because requireActivity throws before the fragment is attached; the helper is built on
     * the first showBannerAd call that passes both checks.
     */
    private val nativeAdHelper by lazy { TopOnNativeAd(requireActivity()) }

    override fun isOptionEnabled(): Boolean {
        return false
    }

    /** 切换 layoutCremoteCont 显隐 */
    fun onClickCremoteSet(view: android.view.View) {
        // GONE becomes VISIBLE; VISIBLE or INVISIBLE both become GONE.
        mViewBinding.layoutCremoteCont.visibility = if (mViewBinding.layoutCremoteCont.visibility == android.view.View.GONE) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** 切换按键声音 */
    fun onClickVoice(view: android.view.View) {
        // Comparing with != true treats null as off: null or false flip to true, and only true
        // flips to false.
        App.oPlayAudio.set(App.oPlayAudio.get() != true)
    }

    /** 切换按键震动 */
    fun onCLickShock(view: android.view.View) {
        App.oIsShack.set(App.oIsShack.get() != true)
    }

    fun showBannerAd(actionSwitcher: String, atNativeAdView: ATNativeAdView) {
        // Ad removal is checked before the per-switch flag; either one returns before the lazy
        // helper is created.
        if (AdConfigStore.isAdRemoved()) return
        if (!AdConfigStore.isEnabled(actionSwitcher)) return
        nativeAdHelper.show(
            "YOUR_NATIVE_PLACEMENT_ID",
            atNativeAdView
        )
    }

    override fun onInterstitialShow() {
        // Passes an empty completion, so nothing runs when the helper calls back.
        showInterAd("home_select_inter") {
            // do nothing
        }
    }

    override fun provideTextView(): TextView {
        return TextView(requireContext())
    }

    fun showInterAd(actionSwitcher: String, action: () -> Unit) {
        InterstitialAdHelper.showInterstitial(
            requireActivity(),
            "YOUR_INTERSTITIAL_PLACEMENT_ID",
            actionSwitcher
        ) {
            action()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.applyTranslucent(activity)
        StatusBarUtil.applyLightMode(activity)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        // Until this runs, showInterstitialAdEvent finds a null listener and skips the ad.
        getViewModel().interstitialListener = this
        val bannerAdView = mViewBinding.adContainer
        showBannerAd("show_bottom_banner", bannerAdView)
        var dayTags = resources.getStringArray(R.array.zhxs_01)
        var dayTexts = resources.getStringArray(R.array.zhxs_02)
        AppLogger.d("size:"+(dayTags.size+dayTexts.size))
    }
}
