/*
 * Shows a brand picker with a full brand list and a hot-brand list, both read from a ViewModel
 * built from this fragment's arguments. A sidebar letter index is linked to the main list in both
 * directions: touching a letter scrolls the list, and scrolling the list updates the sidebar.
 * Tapping a brand either runs an ad-gated reward flow, when the item is flagged and the
 * "show_reward_info" config is on, or opens a remote screen chosen by brandNum. The scrollState
 * field decides when list scrolling may update the sidebar. start() packs the lists and number
 * under the keys the ViewModel reads back.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemClickListener
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.util.AdConfigStore
import com.cydeno.airconditionerremotecontrol.BR
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.common.ListHelper
import com.cydeno.airconditionerremotecontrol.data.bean.AirModel
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvChooseBrandBinding
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseFragment
import com.cydeno.airconditionerremotecontrol.utils.AdHelper
import com.lzj.sidebar.SideBarLayout
import logging.AppLogger
import statusbar.StatusBarUtil
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class LvChooseBrandFragment : MYBaseFragment<FragmentLvChooseBrandBinding, LvChooseBrandViewModel>() {
    // 以页面参数创建 ViewModel
    private val viewModelLazy = viewModel<LvChooseBrandViewModel> { parametersOf(arguments) }
    override fun getViewModel(): LvChooseBrandViewModel = viewModelLazy.value

    override fun isStatusBarFit() = true
    override fun isTransparentStatusBar() = false

    /**
     * -1 means no scroll-state change has been seen since the list last settled; any other value
     * is the last RecyclerView scroll state and lets onScrolled update the sidebar.
     */
    var scrollState = -1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.applyTranslucent(activity)
        StatusBarUtil.applyLightMode(activity)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = getViewModel()

        // Closes the gate so the sidebar is not driven by the list until the list reports a
        // scroll-state change.
        scrollState = -1
        setupBrandList()
        setupHotBrands()
        setupSidebar()
        showNativeAd("air_open_ration_banner",mViewBinding.adContainer)
        AdHelper.showAd("home_select_inter",requireActivity()){}
    }
    private fun setupBrandList() {
        val adapter = object : CommonAdapter<AirModel>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            onItemClickListener = object :
                ItemClickListener<AirModel> {
                override fun onItemClick(
                    itemView: View,
                    view: View,
                    t: AirModel,
                    position: Int
                ) {
                    // The reward path needs both the per-item flag and the global config flag; if
                    // either is false, the remote screen opens directly.
                    if (t.isShowReward && AdConfigStore.getBoolean("show_reward_info")){//品牌激励
                        selectBrandWithReward(getViewModel().brandNum, t, 2)
                    }else{
                        navigateByChannel(getViewModel().brandNum, t)
                    }
                }
            }
        ) {
            override fun getItemLayoutId(viewType: Int): Int = R.layout.lv_item_brand
        }
        adapter.submitList(getViewModel().brandList)
        mViewBinding.recyclerView.adapter = adapter
    }

    private fun setupHotBrands() {
        val adapter = object : CommonAdapter<AirModel>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            onItemClickListener = object : ItemClickListener<AirModel> {
                override fun onItemClick(itemView: View, view: View, t: AirModel, position: Int) {
                    // Logs the item's reward flag, then applies the same choice as the main list.
                    AppLogger.i("t-->${t.isShowReward}")
                    if (t.isShowReward && AdConfigStore.getBoolean("show_reward_info")){//品牌激励
                        selectBrandWithReward(getViewModel().brandNum, t, 2)
                    }else{
                        navigateByChannel(getViewModel().brandNum, t)
                    }
                }
            }
        ) {
            override fun getItemLayoutId(viewType: Int): Int = R.layout.lv_item_hot_brand
        }
        adapter.submitList(getViewModel().hotList)
        mViewBinding.recyclerViewHot.adapter = adapter
    }

    private fun setupSidebar() {
        mViewBinding.sidebar.setSideBarLayout(object :
            SideBarLayout.OnSideBarLayoutListener {
            override fun onSideBarScrollUpdateItem(word: String?) {
                // Matching is case-sensitive because ignoreCase is false; the return leaves
                // onSideBarScrollUpdateItem, so only the first brand with that nameWord is
                // scrolled to, and an unmatched letter scrolls nothing.
                getViewModel().brandList.forEachIndexed { i, airModel ->
                    if (airModel.nameWord.equals(word, false)) {
                        mViewBinding.recyclerView.smoothScrollToPosition(i)
                        return
                    }
                }
            }
        })
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state change, including SETTLING from smoothScrollToPosition, opens the gate
                // for onScrolled.
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滚动状态变化后才更新侧边栏
                if (scrollState != -1) {
                    // A non-linear layout manager falls back to 0, and an empty list gives
                    // NO_POSITION (-1), for which getOrNull returns null, so the sidebar is left
                    // unchanged.
                    val position: Int =
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                            ?: 0
                    getViewModel().brandList.getOrNull(position)?.let { mViewBinding.sidebar.OnItemScrollUpdateText(it.nameWord) }
                    // The gate closes only when an onScrolled call arrives while the state is
                    // already idle.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollState = -1
                    }
                }
            }
        })
    }

    /**
     * 1 opens the air conditioner remote, 2 the TV, 3 the set-top box and 4 the fan, each titled
     * with the brand's airName plus a device suffix (e.g. airName "X" with 1 gives "X空调"); any
     * other value does nothing.
     */
    private fun navigateByChannel(deviceKind: Int, t :AirModel) {
        when(deviceKind){
            1 -> LvAirFragment.launch(this, "${t.airName}空调" , true)
            2 -> LvTvFragment. launch(this, "${t.airName}电视", true)
            3 -> LvTvFragment. launch(this, "${t.airName}机顶盒", true)
            4 -> LvFanFragment.launch(this, "${t.airName}风扇", true)
        }
    }

    fun onBackClick(view: View) {
        popBack()
    }

    fun onMoreClick() {
        // Passes the device kind and the full brand list, not the hot list, to the search screen.
        LvSearchFragment.launch(this,getViewModel().brandNum,getViewModel().brandList)
    }

    private fun selectBrandWithReward(
        deviceKind: Int, t: AirModel,
        type: Int
    ) {
        runActionWithAd("show_reward_info") {
            // The item object is the one held in the adapter's list, so once the ad action runs,
            // later taps on the same brand skip the reward path.
            t.isShowReward = false
            when(type){
                // Types 1 and 2 both navigate; any other type only clears the flag.
                1, 2 ->{
                    navigateByChannel(deviceKind, t)
                }
            }
        }
    }


    companion object {
        /**
         * The keys must match those read in LvChooseBrandViewModel; a missing number key reads
         * back as 0 there, which navigateByChannel ignores.
         */
        fun start(any: Any, dataList: List<AirModel>?, hotList: List<AirModel>?, num: Int?) {
            IntentStarter.create(any)
                .withData("intent_brand_data", dataList)
                .withData("intent_hot_data", hotList)
                .withData("intent_brand_num", num)
                .startFragment(LvChooseBrandFragment::class.java)
        }
    }
}
