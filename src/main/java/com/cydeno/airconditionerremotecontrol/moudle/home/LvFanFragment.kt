/*
 * Drives a fan remote-control screen whose layout binds to this fragment and to a view model that
 * Koin builds from the fragment arguments. Every control key plays a click and a vibration, then
 * branches on the view model's visible flag. While the flag is true, a key opens a two-button
 * dialog: the first button advances the channel and the shared counters, and the second flips the
 * flag and records a history row. The counters interStep and clickCount are shared by all four
 * keys and decide when an interstitial ad or the hardware description dialog appears instead.
 * launch opens the fragment with a brand name and a dialog flag as extras.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.IntentStarter
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvFanBinding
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

class LvFanFragment : MYBaseFragment<FragmentLvFanBinding, LvFanViewModel>() {

    /**
     * Created lazily on first access, with the fragment's arguments bundle passed to Koin as the
     * construction parameter.
     */
    private val vm: LvFanViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel() = vm

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.applyTranslucent(activity)
        StatusBarUtil.applyLightMode(activity)
        // Setting the lifecycle owner lets the binding observe the view model, while page and
        // viewModel give the layout its click handlers and bound fields.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = vm
    }

    // The name the layout calls the power key by.
    fun onFanModeClick() = onPowerToggle()

    fun onBackClick(view: View) {
        popBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the key handlers, which all call playClick and vibrate on the same player.
        FeedbackPlayer.release()
    }

    // When this reaches 2, the next action shows an interstitial ad instead of the dialog
    var interStep = 0
    // Every fourth action opens the hardware description dialog
    var clickCount = 0

    fun onPowerToggle() {
        FeedbackPlayer.playClick()
        FeedbackPlayer.vibrate()
        // The flag is read when the key is pressed, so it decides between the dialog path and the
        // direct toggle.
        if (vm.visible.get() == true) {
            // Example: two first-button taps from zero leave interStep at 2 and clickCount at 2.
            // The next press shows the ad, resets interStep and raises clickCount to 3. One more
            // first-button tap brings clickCount to 4 and opens the hardware dialog.
            if (interStep == 2) {
                interStep = 0
                clickCount++
                AdHelper.showAd("fan_controls_inter", requireActivity()) {}
                return
            }
            DialogHelper.showTwoButtonDialog(requireActivity(), {
                // The `!!` throws if channel holds null. Each tap adds exactly one.
                getViewModel().channel.set(getViewModel().channel.get()!! + 1)
                clickCount++
                interStep++
                if (clickCount >= 4) {
                    // This fires once the count reaches 4 (an ad tap may have brought it there), and
                    // then the count restarts from zero.
                    loadBannerAd()
                    clickCount = 0
                }
            }, {
                // The flag is read again when this button is tapped, not when the dialog opened,
                // and the history row is written whichever way it flips.
                if (vm.visible.get() == true) {
                    vm.visible.set(false)
                } else {
                    vm.visible.set(true)
                    showShortToastFromFragment("已开启")
                }
                recordHistory()
            })
        } else {
            // With the flag false, the power key switches it on directly, with no dialog, ad or
            // history row.
            val message: String
            if (vm.visible.get() == true) {
                vm.visible.set(false)
                message = "已关闭"
            } else {
                vm.visible.set(true)
                message = "已开启"
            }
            showShortToastFromFragment(message)
        }
    }

    /**
     * Also plays feedback, then shows a one-button dialog. Its button passes the description
     * screen launch to the base class's runActionWithAd under this ad key.
     */
    fun loadBannerAd() {
        FeedbackPlayer.playClick()
        FeedbackPlayer.vibrate()
        DialogHelper.showSingleButtonDialog(requireActivity()) {
            runActionWithAd("fan_hardware_ration_banner") {
                LvHardwareDescFragment.start(this@LvFanFragment)
            }
        }
    }

    fun recordHistory() {
        // The insert runs through the view model's execute, and neither the success nor the error
        // callback does anything with the result.
        getViewModel().execute {
            HistoryDataBase.dataBase.historyDao.apply {
                insert(HistoryEntity(icon = R.drawable.icon_fan, machineName = getViewModel().brandName, channelNum = 4))
            }
        }.onSuccess {

        }.onError {

        }
    }

    /**
     * Matches the power key's dialog path, except that its second button shows a toast when
     * turning off rather than on. While the flag is false, this key does nothing.
     */
    fun onSpeedClick() {
        FeedbackPlayer.playClick()
        FeedbackPlayer.vibrate()
        if (vm.visible.get() == true) {
            if (interStep == 2) {
                interStep = 0
                clickCount++
                AdHelper.showAd("fan_controls_inter", requireActivity()) {}
                return
            }
            DialogHelper.showTwoButtonDialog(requireActivity(), {
                getViewModel().channel.set(getViewModel().channel.get()!! + 1)
                clickCount++
                interStep++
                if (clickCount >= 4) {
                    loadBannerAd()
                    clickCount = 0
                }
            }, {
                if (vm.visible.get() == true) {
                    vm.visible.set(false)
                    showShortToastFromFragment("已关闭")
                } else {
                    vm.visible.set(true)
                }
                recordHistory()
            })
        }
    }

    /**
     * Same flow and shared counters as onSpeedClick.
     */
    fun onSwingClick() {
        FeedbackPlayer.playClick()
        FeedbackPlayer.vibrate()
        if (vm.visible.get() == true) {
            if (interStep == 2) {
                interStep = 0
                clickCount++
                AdHelper.showAd("fan_controls_inter", requireActivity()) {}
                return
            }
            DialogHelper.showTwoButtonDialog(requireActivity(), {
                getViewModel().channel.set(getViewModel().channel.get()!! + 1)
                clickCount++
                interStep++
                if (clickCount >= 4) {
                    loadBannerAd()
                    clickCount = 0
                }
            }, {
                if (vm.visible.get() == true) {
                    vm.visible.set(false)
                    showShortToastFromFragment("已关闭")
                } else {
                    vm.visible.set(true)
                }
                recordHistory()
            })
        }
    }

    /**
     * Same flow and shared counters as onSpeedClick.
     */
    fun onTimerClick() {
        FeedbackPlayer.playClick()
        FeedbackPlayer.vibrate()
        if (vm.visible.get() == true) {
            if (interStep == 2) {
                interStep = 0
                clickCount++
                AdHelper.showAd("fan_controls_inter", requireActivity()) {}
                return
            }
            DialogHelper.showTwoButtonDialog(requireActivity(), {
                getViewModel().channel.set(getViewModel().channel.get()!! + 1)
                clickCount++
                interStep++
                if (clickCount >= 4) {
                    loadBannerAd()
                    clickCount = 0
                }
            }, {
                if (vm.visible.get() == true) {
                    vm.visible.set(false)
                    showShortToastFromFragment("已关闭")
                } else {
                    vm.visible.set(true)
                }
                recordHistory()
            })
        }
    }

    companion object {
        /**
         * Nullable values go in unchanged under the two extra keys that the view model presumably
         * reads from the arguments. The any parameter is handed directly to IntentStarter.create.
         */
        fun launch(any: Any, channelName: String?, isShow: Boolean?) {
            IntentStarter.create(any)
                .withData("intent_brand_name", channelName)
                .withData("intent_dialog_show", isShow)
                .startFragment(LvFanFragment::class.java)
        }
    }
}
