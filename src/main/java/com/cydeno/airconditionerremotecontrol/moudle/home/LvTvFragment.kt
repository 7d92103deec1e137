/*
 * Hosts a remote-control screen for a TV or set-top box, whose view model is built from the
 * fragment arguments and bound into the layout so XML click handlers call back here. Each key
 * press plays click feedback and, only while the view model's toggle state is on, either shows an
 * interstitial ad or a two-button dialog. The dialog's first button advances two counters that
 * drive the ad and hardware-banner cadence. The second button flips the toggle and records a
 * history row chosen by the channel name. Both counters are plain fragment fields, so they start
 * at 0 whenever the fragment is recreated.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.IntentStarter
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvTvBinding
import com.cydeno.airconditionerremotecontrol.db.HistoryDataBase
import com.cydeno.airconditionerremotecontrol.db.entity.HistoryEntity
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseFragment
import com.cydeno.airconditionerremotecontrol.utils.AdHelper
import com.cydeno.airconditionerremotecontrol.utils.DialogHelper
import com.cydeno.airconditionerremotecontrol.utils.FeedbackPlayer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import app.util.showShortToastFromFragment

class LvTvFragment :
    MYBaseFragment<FragmentLvTvBinding, LvTvViewModel>() {

    companion object {
        fun launch(any: Any, channelName: String?, isShow: Boolean?) {
            IntentStarter.create(any)
                .withData("intent_brand_name", channelName)
                .withData("intent_dialog_show", isShow)
                .startFragment(LvTvFragment::class.java)
        }
    }

    override fun isFullScreen() = false
    override fun isStatusBarEnabled() = true

    /**
     * Counts first-button confirmations since the last interstitial; when it is 2, the next press
     * shows the ad instead of the dialog and resets it to 0.
     */
    private var pressCount = 0
    /**
     * Counts ads plus confirmations. Example: confirm, confirm (2, pressCount 2), then a press
     * shows the ad (3, pressCount 0), then a confirm makes 4, so the banner opens and this returns
     * to 0.
     */
    private var adCount = 0

    /**
     * Koin passes this fragment's arguments, filled by launch, as the view model's construction
     * parameter.
     */
    private val mViewModel: LvTvViewModel by viewModel { parametersOf(arguments) }

    /**
     * 记录电视开关使用记录到历史记录
     */
    private fun recordTvHistory() {
        // Inserts one history row with the current channel name; channelNum 2 here separates it
        // from the set-top box row, which uses 3.
        getViewModel().execute {
            HistoryDataBase.dataBase
                .historyDao
                .apply {
                    insert(HistoryEntity(icon = R.drawable.atv, machineName = getViewModel().channelName, channelNum = 2))
                }
        }.onError { e ->
            // 错误信息只拼接，不输出
            logTag
            logTag
            "addToDb1: historyList = ${e?.message}"
        }.onSuccess {
        }
    }

    /**
     * 记录机顶盒开关使用记录到历史记录
     */
    private fun recordSetTopBoxHistory() {
        getViewModel().execute {
            HistoryDataBase.dataBase
                .historyDao
                .apply {
                    insert(HistoryEntity(icon = R.drawable.command_top, machineName = getViewModel().channelName, channelNum = 3))
                }
        }.onError {
        }.onSuccess {
        }
    }


    override fun getViewModel(): LvTvViewModel {
        return mViewModel
    }

    private fun showHardwareBanner() {
        // 音效与震动反馈
        FeedbackPlayer.playClick()
        FeedbackPlayer.vibrate()

        // The dialog's button runs the action through runActionWithAd under the given ad key, and
        // that action opens the hardware description screen.
        DialogHelper.showSingleButtonDialog(requireActivity()) {
            runActionWithAd("tv_hardware_ration_banner") {
                LvHardwareDescFragment.start(this@LvTvFragment)
            }
        }
    }

    fun onButtonClick(view: View) {
        popBack()
    }

    /**
     * xml 绑定的开关点击函数 (带声音反馈)
     */
    fun onRemoteKeyPressed() {
        // 调用音效工具，播放按键声并震动
        FeedbackPlayer.playClick()
        FeedbackPlayer.vibrate()

        // Only feedback happens while the toggle is false or null, since comparing get() with true
        // fails for both.
        if (getViewModel().toggleState.get() == true) {
            if(pressCount==2) {
                pressCount = 0
                adCount++
                AdHelper.showAd("tv_controls_inter", requireActivity()){}
            }else {
                DialogHelper.showTwoButtonDialog(requireActivity(), {
                    // The !! throws if totalCount holds null, so the view model must give it a
                    // value first.
                    getViewModel().totalCount.set(getViewModel().totalCount.get()!! + 1)
                    adCount++
                    pressCount++
                    if(adCount>=4) {
                        showHardwareBanner()
                        adCount = 0
                    }
                }, {
                    // 状态切换
                    if (getViewModel().toggleState.get() == true) {
                        getViewModel().toggleState.set(false)
                    } else {
                        getViewModel().toggleState.set(true)
                        showShortToastFromFragment("已开启")
                    }

                    // Matching is by substring, so a name containing both words records two rows
                    // and one containing neither records none.
                    if (getViewModel().channelName.toString().contains("电视")) {
                        recordTvHistory()

                    }
                    if (getViewModel().channelName.toString().contains("机顶盒")) {
                        recordSetTopBoxHistory()
                    }
                })
            }


        }
    }

    /**
     * xml 绑定的开关点击函数
     */
    fun onActionPressed() {
        // 无论是否有电，按键动作本身也应该有声音
        FeedbackPlayer.playClick()
        FeedbackPlayer.vibrate()

        // Same flow as onRemoteKeyPressed, sharing its counters, so presses on either handler
        // advance one common ad and banner cadence.
        if (getViewModel().toggleState.get() == true) {
            if(pressCount==2) {
                pressCount = 0
                adCount++
                AdHelper.showAd("tv_controls_inter", requireActivity()){}
            }else {
                DialogHelper.showTwoButtonDialog(requireActivity(), {
                    getViewModel().totalCount.set(getViewModel().totalCount.get()!! + 1)
                    adCount++
                    pressCount++
                    if(adCount>=4) {
                        showHardwareBanner()
                        adCount = 0
                    }
                }, {
                    // 状态切换
                    if (getViewModel().toggleState.get() == true) {
                        getViewModel().toggleState.set(false)
                    } else {
                        getViewModel().toggleState.set(true)
                        showShortToastFromFragment("已开启")
                    }

                    if (getViewModel().channelName.toString().contains("电视")) {
                        recordTvHistory()

                    }
                    if (getViewModel().channelName.toString().contains("机顶盒")) {
                        recordSetTopBoxHistory()
                    }
                })
            }

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.applyTranslucent(activity)
        StatusBarUtil.useFitsSystemWindows(activity)
        // The lifecycle owner lets bound observable fields refresh the layout, and page exposes
        // this fragment's click handlers to the XML.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = getViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases FeedbackPlayer, which the key handlers used for click sounds and vibration.
        FeedbackPlayer.release()
    }
}
