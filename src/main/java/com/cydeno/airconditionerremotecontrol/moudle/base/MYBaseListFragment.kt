/*
 * List-fragment base whose page-state manager uses the retry listener and a custom error layout.
 * It sets a white status bar and shows native ads only when they are not removed and
 * actionSwitcher is enabled.
 */
package com.cydeno.airconditionerremotecontrol.moudle.base

import app.pagestate.PageStateManager
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.common.util.AdConfigStore
import com.welsalia.topon.module.nativee.TopOnNativeAd
import com.anythink.nativead.api.ATNativeAdView
import com.cydeno.airconditionerremotecontrol.R

abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseListFragment<VB, VM, T>() {


    /**
     * Uses the listener from retryListener and base_layout_error as the error layout.
     */
    override fun createLayoutConfig(): PageStateManager.Builder {
        return PageStateManager.Builder(
            this,
            onRetryClickListener = retryListener,
            layoutErrorId = R.layout.base_layout_error
        )
    }


    /**
     * Created on the first showNativeAd call, which needs the fragment attached because
     * requireActivity throws otherwise.
     */
    private val adHelperLazy by lazy {
        TopOnNativeAd(requireActivity())
    }

    val adHelper get() = adHelperLazy

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the base fragment's onActivityCreated, so the white color is applied after
        // the base's own setup.
        activity?.window?.statusBarColor = requireActivity().getColor(R.color.white)
    }

    fun showNativeAd(actionSwitcher : String,atNativeAdView : ATNativeAdView) {

        // isAdRemoved() being true skips the ad; otherwise it needs isEnabled(actionSwitcher) to pass.
        if (AdConfigStore.isAdRemoved()) return
        if (AdConfigStore.isEnabled(actionSwitcher)) {
            // 显示广告
            adHelper.show(
                "YOUR_NATIVE_PLACEMENT_ID",
                atNativeAdView
            )
        }

    }

}
