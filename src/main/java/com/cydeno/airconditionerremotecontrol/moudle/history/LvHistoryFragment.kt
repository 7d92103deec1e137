/*
 * Shows a hub of four history buttons whose click handlers are bound through the layout's page
 * variable. Each handler requests an interstitial under the key lv_history_inter and then opens
 * LvHistoryListFragment with a channel number: 1 air conditioner, 2 TV, 3 set-top box, 4 fan.
 * onActivityCreated styles the status bar, registers this fragment as the view model's
 * interstitial action, binds page and viewModel, and loads a bottom native ad.
 */
package com.cydeno.airconditionerremotecontrol.moudle.history

import android.os.Bundle
import android.view.View
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvHistoryBinding
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseFragment
import com.cydeno.airconditionerremotecontrol.utils.AdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

class LvHistoryFragment : MYBaseFragment<FragmentLvHistoryBinding, LvHistoryViewModel>(), LvHistoryViewModel.ViewModelAction {

    override fun getViewModel(): LvHistoryViewModel {
        return lvHistoryViewModel
    }

    /**
     * Koin resolves this lazily on first access, which here happens through getViewModel.
     */
    private val lvHistoryViewModel: LvHistoryViewModel by viewModel()


    fun onTvHistoryClick(view: View) {
        // The list screen is opened right after showAd returns, not from its empty callback, so
        // navigation does not depend on that callback running.
        AdHelper.showAd("lv_history_inter", requireActivity()) {
        }
        LvHistoryListFragment.launch(this, 2)
    }

    fun onFanHistoryClick(view: View) {
        AdHelper.showAd("lv_history_inter", requireActivity()) {
        }
        LvHistoryListFragment.launch(this, 4)
    }

    fun onAirHistoryClick(view: View) {
        AdHelper.showAd("lv_history_inter", requireActivity()) {
        }
        LvHistoryListFragment.launch(this, 1)
    }

    fun onTopBoxHistoryClick(view: View) {
        AdHelper.showAd("lv_history_inter", requireActivity()) {
        }
        LvHistoryListFragment.launch(this, 3)
    }

    override fun onInterAdShow() {
        /**插屏披露信息*/
        runActionAfterAd("show_interstitial_info") {

        }
    }

    override fun isBackEnabled(): Boolean = false

    override fun isBannerHidden(): Boolean = false


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.applyTranslucent(activity)
        StatusBarUtil.applyLightMode(activity)

        getViewModel().setInterAdAction(this)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = getViewModel()
        //初始化底部的banner
        showNativeAd("show_bottom_banner", mViewBinding.adContainer)
    }
}
