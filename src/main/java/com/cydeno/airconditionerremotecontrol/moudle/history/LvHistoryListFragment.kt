/*
 * Lists the saved history entries for one device type and lets the user reopen a remote from an
 * entry. launch puts the channel number into the intent extra intent_channel_num. The view model
 * receives the fragment arguments through Koin, reads that number and queries with it.
 * onActivityCreated binds the view, registers the empty-list listener, starts the fetch and sets
 * the title; an empty result makes onListEmpty wire the go-home button.
 */
package com.cydeno.airconditionerremotecontrol.moudle.history

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createCommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.util.IntentStarter
import com.cydeno.airconditionerremotecontrol.BR
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.data.event.ChangeTabEvent
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvHistoryListBinding
import com.cydeno.airconditionerremotecontrol.db.entity.HistoryEntity
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseListFragment
import com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment
import com.cydeno.airconditionerremotecontrol.moudle.home.LvFanFragment
import com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.pagestate.PageStateManager
import statusbar.StatusBarUtil

/**
 * 历史记录列表界面，电视、空调、机顶盒、风扇作为参数传入
 */
class LvHistoryListFragment : MYBaseListFragment<FragmentLvHistoryListBinding, LvHistoryListViewModel, HistoryEntity>(), LvHistoryListViewModel.EmptyListListener {


    companion object {
        /**
         * The key intent_channel_num must match the one LvHistoryListViewModel reads; a number
         * outside 1 to 4 gives no title and is still used as the query value.
         */
        fun launch(any: Any, channelNum: Int?) {
            IntentStarter.create(any)
                .withData("intent_channel_num", channelNum)
                .startFragment(LvHistoryListFragment::class.java)
        }
    }

    /**
     * The fragment arguments become the view model's Bundle parameter, which is where the channel
     * number comes from.
     */
    private val lvHistoryListViewModel: LvHistoryListViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun getViewModel(): LvHistoryListViewModel {
        return lvHistoryListViewModel
    }

    /**
     * Pull-to-refresh and paging are off, leaving the fetch in onActivityCreated as this screen's
     * load.
     */
    override fun isPullToRefresh() = false

    override fun getLoadMoreType() = LoadMoreType.NONE


    /**
     * Swaps in the history empty layout; onListEmpty looks up btn_go_home under the root view.
     */
    override fun createLayoutConfig(): PageStateManager.Builder {
        return super.createLayoutConfig().apply { layoutEmptyId = R.layout.lv_layout_history_empty }
    }

    override fun isBackEnabled(): Boolean = false

    override fun isBannerHidden(): Boolean = false


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.applyTranslucent(activity)
        StatusBarUtil.applyLightMode(activity)

        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = getViewModel()
        // The listener is set before loading starts, so an empty first result wires the go-home button.
        getViewModel().setListener(this)
        getViewModel().fetch()
        // The cases use the same numbers as the query, so 4, for example, titles the page as the
        // fan history; other values keep the layout's text.
        when (getViewModel().getChannelNum()) {
            1 -> {
                mViewBinding.tvName.text = "空调历史记录"
            }

            2 -> {
                mViewBinding.tvName.text = "电视历史记录"
            }

            3 -> {
                mViewBinding.tvName.text = "机顶盒历史记录"
            }

            4 -> {
                mViewBinding.tvName.text = "风扇历史记录"

            }

            else -> {}
        }
        //初始化底部的banner
        showNativeAd("history_open_ration_banner", mViewBinding.adContainer)
    }

    private val adapter: CommonAdapter<HistoryEntity> = createCommonAdapter(BR.viewModel, R.layout.lv_item_handle_history)

    override fun getAdapter(): CommonAdapter<HistoryEntity> {
        return adapter
    }

    /**
     * Chooses the screen from the entry's own channelNum and passes its machineName and true.
     * Set-top box entries (3) open LvTvFragment like TV entries, and unknown numbers do nothing.
     */
    override fun onItemClick(itemView: View, view: View, t: HistoryEntity, position: Int) {
        when (t.channelNum) {
            1 -> {
                LvAirFragment.launch(this, t.machineName, true)
            }

            2 -> {
                LvTvFragment.launch(this, t.machineName, true)
            }

            3 -> {
                LvTvFragment.launch(this, t.machineName, true)

            }

            4 -> {
                LvFanFragment.launch(this, t.machineName, true)
            }

            else -> {

            }
        }
    }

    override fun onListEmpty() {
        //列表为空时，点击按钮回到首页
        mViewBinding.root.findViewById<Button>(R.id.btn_go_home).setOnClickListener {
            EventBus.getDefault().post(ChangeTabEvent(0))
            activity?.finish()
        }
    }
}
