/*
 * Home screen that sends each device button to the brand chooser for one of four device types,
 * gated by ad settings. Every click handler goes straight to LvChooseBrandFragment when ads are
 * removed. When the "lv_evaluate_inter" flag is on and the view model's isHpUnlocked is false, it
 * shows the rating dialog first. Otherwise it shows the unlock dialog, whose confirm button starts
 * requestRewardInfo, and the reward callback there sets the App unlock flag and opens the chooser.
 * The type number (1 air, 2 TV, 3 special TV, 4 fan) passes unchanged through both dialogs to the
 * chooser.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welsalia.common.util.AdConfigStore
import com.cydeno.airconditionerremotecontrol.App
import com.cydeno.airconditionerremotecontrol.data.localdata.LocalChannelList
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvHomeBinding
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseFragment
import com.cydeno.airconditionerremotecontrol.moudle.dialog.EvaluationDialog
import com.cydeno.airconditionerremotecontrol.moudle.dialog.UnlockDialog
import com.cydeno.airconditionerremotecontrol.utils.ReviewPrompter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.showShortToastFromFragment
import statusbar.StatusBarUtil

class LvHomeFragment : MYBaseFragment<FragmentLvHomeBinding, LvHomeViewModel>(),
    LvHomeViewModel.HomeAction {
    /**
     * Renames the JVM getter of this delegated property so it does not clash with the
     * getViewModel() override below.
     */
    @get:JvmName("homeViewModel")
    private val viewModel: LvHomeViewModel by viewModel()
    override fun getViewModel() = viewModel
    /**
     * Set by requestRewardInfo to the type of the last reward request; it stays 0 until the first
     * request.
     */
    var pendingDeviceType: Int = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.applyTranslucent(activity)
        StatusBarUtil.applyLightMode(activity)
        // Registers this fragment as the view model's HomeAction before the binding receives the
        // view model.
        viewModel.setAction(this)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        // Shows a native ad inside adContainer, using the "show_bottom_banner" config key.
        showNativeAd("show_bottom_banner", mViewBinding.adContainer)
    }


    override fun isBackPressHandled(): Boolean {
        return false
    }

    /**
     * 空调按钮点击
     */
    fun onAirClick(view: View) {
        // With ads removed, the chooser opens at once and no dialog or flag check runs.
        if (AdConfigStore.isAdRemoved()) {
            LvChooseBrandFragment.start(
                this, LocalChannelList.airList, LocalChannelList.hotAirList,1)
            return
        }

        // The rating gate applies only while this config flag is on. After rating, the flow still
        // goes through the unlock dialog below.
        if (AdConfigStore.isEnabled("lv_evaluate_inter")) {
            if (!viewModel.isHpUnlocked) {
                showEvaluationDialog {
                    LvChooseBrandFragment.start(
                        this, LocalChannelList.airList, LocalChannelList.hotAirList,1)
                }
                return
            }
            showUnlockDialog(1) {
                LvChooseBrandFragment.start(
                    this, LocalChannelList.airList, LocalChannelList.hotAirList,1)
            }
            return
        }

        // With the flag off, the unlock dialog is the only path to the chooser.
        showUnlockDialog(1) {
            LvChooseBrandFragment.start(
                this, LocalChannelList.airList, LocalChannelList.hotAirList,1)
        }
    }

    /**
     * 电视按钮点击
     */
    fun onTvClick(view: View) {
        // Same order of checks as onAirClick, with the TV lists and type 2.
        if (AdConfigStore.isAdRemoved()) {
            LvChooseBrandFragment.start(
                this, LocalChannelList.tvList, LocalChannelList.hotTvList,2)
            return

        }

        if (AdConfigStore.isEnabled("lv_evaluate_inter")) {
            if (!viewModel.isHpUnlocked) {
                showEvaluationDialog {
                    LvChooseBrandFragment.start(
                        this, LocalChannelList.tvList, LocalChannelList.hotTvList,2)
                }
                return
            }
            showUnlockDialog(2) {
                LvChooseBrandFragment.start(
                    this, LocalChannelList.tvList, LocalChannelList.hotTvList,2)
            }
            return
        }

        showUnlockDialog(2) {
            LvChooseBrandFragment.start(
                this, LocalChannelList.tvList, LocalChannelList.hotTvList,2)
        }
    }

    /**
     * 第三个 TV 按钮点击
     */
    fun onSpecialTvClick(view: View) {
        // Uses the same TV lists as onTvClick, but passes type 3, so the special TV unlock flag is
        // set instead.
        if (AdConfigStore.isAdRemoved()) {
            LvChooseBrandFragment.start(
                this, LocalChannelList.tvList, LocalChannelList.hotTvList,3)
            return
        }

        if (AdConfigStore.isEnabled("lv_evaluate_inter")) {
            if (!viewModel.isHpUnlocked) {
                showEvaluationDialog {
                    LvChooseBrandFragment.start(
                        this, LocalChannelList.tvList, LocalChannelList.hotTvList,3)
                }
                return
            }
            showUnlockDialog(3) {
                LvChooseBrandFragment.start(
                    this, LocalChannelList.tvList, LocalChannelList.hotTvList,3)
            }
            return
        }

        showUnlockDialog(3) {
            LvChooseBrandFragment.start(
                this, LocalChannelList.tvList, LocalChannelList.hotTvList,3)
        }
    }


    /**
     * 电扇按钮点击
     */
    fun onFanClick(view: View) {
        // Same order of checks as onAirClick, with the fan lists and type 4.
        if (AdConfigStore.isAdRemoved()) {
            LvChooseBrandFragment.start(
                this,LocalChannelList.fanList, LocalChannelList.hotFanList,4)
            return
        }

        if (AdConfigStore.isEnabled("lv_evaluate_inter")) {

            if (!viewModel.isHpUnlocked) {
                showEvaluationDialog {
                    LvChooseBrandFragment.start(
                        this, LocalChannelList.fanList, LocalChannelList.hotFanList,4)
                }
                return
            }
            showUnlockDialog(4) {
                LvChooseBrandFragment.start(
                    this, LocalChannelList.fanList, LocalChannelList.hotFanList,4)
            }

            return
        }

        showUnlockDialog(4) {
            LvChooseBrandFragment.start(
                this, LocalChannelList.fanList, LocalChannelList.hotFanList,4)
        }
    }


    /**
     * 请求激励广告时,记录设备类型和要展示的页面
     * deviceType，1：空调，2：电视，3：特殊电视，4：电风扇
     */
    fun requestRewardInfo(deviceType: Int) {
        // Recorded before the ad request, so the type is kept even if the ad never completes.
        pendingDeviceType = deviceType
        // The block runs as the action passed to runActionWithAd under "show_reward_info". Each
        // branch first sets that type's persistent App unlock flag and then opens the chooser.
        runActionWithAd("show_reward_info") {
            // A type outside 1 to 4 matches no branch, so nothing is unlocked and no screen opens.
            when (deviceType) {
                1 -> {
                    App.setAirUnlocked(true)
                    LvChooseBrandFragment.start(
                        this, LocalChannelList.airList, LocalChannelList.hotAirList,1)
                }

                2 -> {
                    App.setTvUnlocked(true)
                    LvChooseBrandFragment.start(
                        this, LocalChannelList.tvList, LocalChannelList.hotTvList,2)
                }

                3 -> {
                    App.setSpecialTvUnlocked(true)
                    LvChooseBrandFragment.start(
                        this, LocalChannelList.tvList, LocalChannelList.hotTvList,3)
                }

                4 -> {
                    App.setFanUnlocked(true)
                    LvChooseBrandFragment.start(
                        this, LocalChannelList.fanList, LocalChannelList.hotFanList,4)
                }
            }
        }
    }


    /**
     * 显示五星好评弹框。
     * 好评成功后不再提示评价，并执行 action。
     */
    fun showEvaluationDialog(action: () -> Unit) {
        // The action can run only when isStar is true and the review step reports success. A false
        // isStar closes the flow without doing anything.
        val dialog = EvaluationDialog { isStar ->
            if (isStar) {
                // Launched in lifecycleScope, so the review coroutine is tied to this fragment's
                // lifecycle.
                lifecycleScope.launch {
                    ReviewPrompter.showRandomReviewFromAsset(
                        requireActivity(),
                        requireActivity(),
                        "hp.txt",
                        12
                    ) { success, message ->
                        if (success) {
                            viewModel.unlockHp()
                            action()
                        } else if (message != null) {
                            this@LvHomeFragment.showShortToastFromFragment(message)
                        }
                    }
                }
            }

        }
        // The dialog is shown from this fragment and its listener was attached at construction, so
        // no setup is needed after showing.
        dialog.showInFragment(this)
    }

    /**
     * 展示解锁弹框的逻辑
     */
    fun showUnlockDialog(deviceType: Int, action: () -> Unit) {
        val dialog = UnlockDialog.newInstance()
        // Not cancelable, so the dialog only closes through its own buttons.
        dialog.withCancelable(false)
            .show(childFragmentManager, UnlockDialog::class.java.name)
        // 点击解锁弹框中的 确定解锁 按钮
        dialog.setClickListener {
            // The confirm button starts the reward flow for the same deviceType that the click
            // handler passed in, then closes this dialog.
            requestRewardInfo(deviceType)
            dialog.dismiss()
        }
    }

}
