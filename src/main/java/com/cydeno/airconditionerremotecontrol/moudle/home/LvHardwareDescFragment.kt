/*
 * A full-screen page without a title that describes hardware, goes back on onBackClick and opens a
 * purchase web page from showBuyPage. showBuyPage first asks AdHelper for an interstitial ad, then
 * starts a WebPageFragment with the configured link or the built-in one. Once the host activity
 * exists, the fragment sets up the status bar and hands itself to the view binding as its page.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.AdConfigStore
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvHardwareDescBinding
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseFragment
import com.cydeno.airconditionerremotecontrol.utils.AdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

class LvHardwareDescFragment : MYBaseFragment<FragmentLvHardwareDescBinding, LvHardwareDescViewModel>() {

    companion object {
        /**
         * Starts this fragment through IntentStarter from any caller object; no arguments are
         * attached, so the page needs none.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(LvHardwareDescFragment::class.java)
        }
    }

    /**
     * Koin creates the view model lazily on first access; getViewModel hands this instance to the
     * base class.
     */
    private val descViewModel: LvHardwareDescViewModel by viewModel()

    override fun isTitleVisible() = false

    override fun isFullScreen(): Boolean
        = true

    fun onBackClick(view: View) {
        popBack()
    }

    override fun getViewModel(): LvHardwareDescViewModel {
        return descViewModel
    }

    /**
     * The ad callback is empty, so the web page starts right after the ad request and does not
     * wait for the ad to close or fail.
     */
    fun showBuyPage() {
        AdHelper.showAd("lv_hardware_inter", requireActivity()) { }
        // Falls back to the built-in purchase link when no URL is configured
        val url = AdConfigStore.getValue("hardware_buy_url")
        if (url.isNullOrEmpty()) {
            WebPageFragment.start(this, "https://m.tb.cn/h.gaRrZm7nY4h0yQG?tk=rj3iWrcNeuL", "获取硬件")
        } else {
            WebPageFragment.start(this, url, "获取硬件")
        }
    }

    /**
     * Status bar setup runs here because StatusBarUtil needs the activity, and the binding gets a
     * lifecycle owner and this page before the user can interact.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.useFitsSystemWindows(activity)
        StatusBarUtil.showTinting(activity)
        mViewBinding.setLifecycleOwner(this)
        mViewBinding.page = this
    }

}
