/*
 * Fragment base that makes the status bar translucent in light mode and can pad the root view
 * below it. It also offers three ad-gated helpers: an interstitial before an action, a rewarded
 * video that unlocks an action only when completed, and a config-gated native ad placed into a
 * given view.
 */
package com.cydeno.airconditionerremotecontrol.moudle.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.topon.InterstitialAdHelper
import com.welsalia.common.topon.RewardAdHelper
import com.welsalia.topon.module.nativee.TopOnNativeAd
import com.anythink.nativead.api.ATNativeAdView
import app.util.showShortToastFromFragment
import statusbar.StatusBarUtil

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    /**
     * Lazy, so the native ad helper is built on first use; requireActivity throws if the fragment
     * is not attached then.
     */
    private val adHelperLazy by lazy {
        TopOnNativeAd(requireActivity())
    }

    val adHelper get() = adHelperLazy

    /**
     * Off by default; subclasses return true to push content below the status bar in
     * onViewCreated.
     */
    open fun isStatusBarPaddingEnabled(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.applyTranslucent(requireActivity())
        StatusBarUtil.applyLightMode(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isStatusBarPaddingEnabled()) {
            // Replaces all padding: top is the status-bar height, the other three sides become
            // 0.
            getView()?.setPadding(
                0,
                StatusBarUtil.getStatusBarHeight(requireContext()),
                0,
                0
            )
        }
    }

    /**
     * The action runs only when InterstitialAdHelper invokes the trailing callback, with
     * actionSwitcher passed through to the helper.
     */
    fun runActionAfterAd(actionSwitcher: String, action: () -> Unit) {
        InterstitialAdHelper.showInterstitial(
            requireActivity(),
            "YOUR_PLACEMENT_ID",
            actionSwitcher
        ) {
            action()
        }
    }

    fun runActionWithAd(actionSwitcher: String, action: () -> Unit) {
        RewardAdHelper.showRewardVideo(
            requireActivity(),
            "YOUR_REWARD_PLACEMENT_ID",
            actionSwitcher
        ) {
            // `it` is the reward result: true runs the action, false shows a toast instead and the
            // action is skipped.
            if (it) {
                action()
            } else {
                showShortToastFromFragment("看完才能解锁哦~")
            }
        }
    }

    fun showNativeAd(actionSwitcher: String, atNativeAdView: ATNativeAdView) {

        // isAdRemoved() being true skips the ad outright; otherwise it is shown only if
        // isEnabled(actionSwitcher) passes.
        if (com.welsalia.common.util.AdConfigStore.isAdRemoved()) return
        if (com.welsalia.common.util.AdConfigStore.isEnabled(actionSwitcher)) {
            // 显示广告
            adHelper.show(
                "YOUR_NATIVE_PLACEMENT_ID",
                atNativeAdView
            )
        }

    }
}
