/*
 * Drives an air-conditioner remote screen: the layout calls the onClick handlers through the page
 * binding variable, and each handler edits observable fields on LvAirViewModel, which Koin builds
 * from the fragment arguments that launch supplies. While power reads true, every control except
 * back is gated by two counters shared across all handlers. The gate opens a two-callback dialog
 * or an interstitial ad, and after enough counted actions it opens a hardware dialog. The dialog's
 * trailing callback applies the control's own change, such as power, timer, mode or swing, and
 * then stores a history row through recordHistory. With power not true, several controls change
 * the view model directly, for example temperature kept within 16 to 30, the timer cycling up to
 * 12 and fan speed stepping up.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.IntentStarter
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvAirBinding
import com.cydeno.airconditionerremotecontrol.db.HistoryDataBase
import com.cydeno.airconditionerremotecontrol.db.entity.HistoryEntity
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseFragment
import com.cydeno.airconditionerremotecontrol.utils.AdHelper
import com.cydeno.airconditionerremotecontrol.utils.DialogHelper
import com.cydeno.airconditionerremotecontrol.utils.FeedbackPlayer
import statusbar.StatusBarUtil
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.showShortToastFromFragment

/**
 * Remote screen whose public onClick methods are called from the layout. Their gating state lives
 * in this fragment, not in the view model, so it resets whenever the fragment is recreated.
 */
class LvAirFragment :
    MYBaseFragment<FragmentLvAirBinding, LvAirViewModel>() {


    // 操作计数，达到 2 次时改为展示插屏广告
    private var interstitialStep = 0

    // 操作计数，达到 4 次时展示硬件说明弹窗
    private var change = 0

    /**
     * The delegated property would otherwise compile to a JVM getter named getViewModel, which
     * would clash with the overridden getViewModel() below, so the getter is renamed.
     */
    @get:JvmName("airViewModel")
    private val viewModel by viewModel<LvAirViewModel> {
        // The whole argument bundle, holding the brand name and dialog flag put there by launch,
        // is passed into the view model's Koin definition.
        parametersOf(arguments)
    }

    /**
     * Setting page lets the layout's click bindings reach this fragment's handlers. Setting
     * viewModel exposes the same instance the handlers mutate, so view-model changes show up on
     * screen.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.applyTranslucent(activity)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = getViewModel()
    }


    /**
     * Returns the Koin-provided instance, so the base class and the binding both work on the
     * object the handlers change.
     */
    override fun getViewModel(): LvAirViewModel {
        return viewModel
    }

    /**
     * Does nothing unless power is exactly true. The trailing callback also advances mode and
     * picks the temperature label from it.
     */
    fun onChangeModel(view: View) {
        if (viewModel.power.get() == true) {
            // Every third gated tap shows the interstitial instead of the dialog: two dialog
            // callbacks raise interstitialStep to 2, then this branch resets it and returns without
            // touching any state.
            if (interstitialStep == 2) {
                interstitialStep = 0
                change += 1
                AdHelper.showAd("air_controls_inter", requireActivity()) {}
                return
            }
            DialogHelper.showTwoButtonDialog(requireActivity(), {
                viewModel.windDirection.set(viewModel.windDirection.get()!!.plus(1))
                change += 1
                interstitialStep += 1
                // change also counts interstitial taps. Starting from zero, the sequence dialog,
                // dialog, ad, dialog brings it to 4 on the fourth gated tap, which shows the
                // hardware dialog and resets it.
                if (change >= 4) {
                    showHardwareBanner()
                    change = 0
                }
            }) {
                if (viewModel.power.get() == true) {
                    viewModel.power.set(false)
                } else {
                    viewModel.power.set(true)
                    showShortToastFromFragment("已开启")
                }
                viewModel.mode.set(viewModel.mode.get()?.plus(1))
                // The label depends on the mode modulo 5. For example, mode 3 becomes 4 and mode 8
                // becomes 9; both give 4 and show "自动", while mode 5 becomes 6 and shows the
                // numeric temperature.
                if (viewModel.mode.get()!! % 5 == 4) {
                    viewModel.temperatureText.set("自动")
                } else {
                    viewModel.temperatureText.set(viewModel.temperature.get().toString())
                }
                viewModel.dialogShown.set(false)
                // The timer cycles through 0 to 12: 11 becomes 12 and 12 wraps to 0. A null timer
                // falls to the else branch and stays null because of the safe call.
                when (viewModel.timer.get()) {
                    12 -> viewModel.timer.set(0)
                    else -> viewModel.timer.set(viewModel.timer.get()?.plus(1))
                }
                // Runs only in the trailing callback, so gated taps that end in the first callback
                // or in the ad leave no history row.
                recordHistory()
            }
        }
    }

    fun onClickBack(view: View) {
        popBack()
    }

    /**
     * Changes only the timer. With power on, the change goes through the gate and records history;
     * otherwise the timer steps directly.
     */
    fun onClickClock(view: View) {
        if (viewModel.power.get() == true) {
            if (interstitialStep == 2) {
                interstitialStep = 0
                change += 1
                AdHelper.showAd("air_controls_inter", requireActivity()) {}
                return
            }
            DialogHelper.showTwoButtonDialog(requireActivity(), {
                viewModel.windDirection.set(viewModel.windDirection.get()!!.plus(1))
                change += 1
                interstitialStep += 1
                if (change >= 4) {
                    showHardwareBanner()
                    change = 0
                }
            }) {
                if (viewModel.power.get() == true) {
                    viewModel.power.set(false)
                } else {
                    viewModel.power.set(true)
                    showShortToastFromFragment("已开启")
                }

                viewModel.dialogShown.set(false)
                // A null timer is matched as 0, which still lands in the else branch.
                when (viewModel.timer.get() ?: 0) {
                    12 -> {
                        viewModel.timer.set(0)
                    }

                    else -> {
                        viewModel.timer.set(viewModel.timer.get()?.plus(1))
                    }
                }
                recordHistory()
            }
        } else {
            // The power-off path uses the same 0 to 12 cycle but opens no dialog and records no
            // history.
            when (viewModel.timer.get()) {
                12 -> viewModel.timer.set(0)
                else -> viewModel.timer.set(viewModel.timer.get()?.plus(1))
            }
        }
    }

    /**
     * There is no branch for power not being true, so a tap then has no effect.
     */
    fun onClickClose(view: View) {
        if (viewModel.power.get() == true) {
            if (interstitialStep == 2) {
                interstitialStep = 0
                change += 1
                AdHelper.showAd("air_controls_inter", requireActivity()) {}
                return
            }
            DialogHelper.showTwoButtonDialog(requireActivity(), {
                viewModel.windDirection.set(viewModel.windDirection.get()!!.plus(1))
                change += 1
                interstitialStep += 1
                if (change >= 4) {
                    showHardwareBanner()
                    change = 0
                }
            }) {
                // `!= true` treats both false and null as off, so either one becomes true and true
                // becomes false.
                viewModel.power.set(viewModel.power.get() != true)
                viewModel.dialogShown.set(false)
                recordHistory()
            }

        }
    }

    /**
     * With power on, the temperature is left unchanged and the dialog's trailing callback toggles
     * power and advances the timer instead.
     */
    fun onClickPlus(view: View) {
        if (viewModel.power.get() == true) {
            if (interstitialStep == 2) {
                interstitialStep = 0
                change += 1
                AdHelper.showAd("air_controls_inter", requireActivity()) {}
                return
            }
            DialogHelper.showTwoButtonDialog(requireActivity(), {
                viewModel.windDirection.set(viewModel.windDirection.get()!!.plus(1))
                change += 1
                interstitialStep += 1
                if (change >= 4) {
                    showHardwareBanner()
                    change = 0
                }
            }) {
                if (viewModel.power.get() == true) {
                    viewModel.power.set(false)
                } else {
                    viewModel.power.set(true)
                    showShortToastFromFragment("已开启")
                }
                viewModel.dialogShown.set(false)
                when (viewModel.timer.get() ?: 0) {
                    12 -> {
                        viewModel.timer.set(0)
                    }

                    else -> {
                        viewModel.timer.set(viewModel.timer.get()?.plus(1))
                    }
                }
                recordHistory()
            }
        } else {
            // Modes whose value modulo 5 is 3 or 4 refuse temperature changes. The `!!` requires
            // mode to be non-null here.
            if (viewModel.mode.get()!! % 5 == 3 || viewModel.mode.get()!! % 5 == 4) {
                showShortToastFromFragment("当前模式不支持调节温度")
            } else {
                viewModel.temperature.set(viewModel.temperature.get()?.plus(1))
                // Clamped after the increment, so 30 becomes 31 and is then set back to 30.
                if (viewModel.temperature.get()!! > 30) {
                    viewModel.temperature.set(30)
                }
                viewModel.temperatureText.set(viewModel.temperature.get().toString())
            }
        }
    }

    /**
     * Mirrors onClickPlus with a lower bound. Power on goes through the gate; power off lowers the
     * temperature when the mode allows it.
     */
    fun onClickReduce(view: View) {
        if (viewModel.power.get() == true) {
            if (interstitialStep == 2) {
                interstitialStep = 0
                change += 1
                AdHelper.showAd("air_controls_inter", requireActivity()) {}
                return
            }
            DialogHelper.showTwoButtonDialog(requireActivity(), {
                viewModel.windDirection.set(viewModel.windDirection.get()!!.plus(1))
                change += 1
                interstitialStep += 1
                if (change >= 4) {
                    showHardwareBanner()
                    change = 0
                }
            }) {
                if (viewModel.power.get() == true) {
                    viewModel.power.set(false)
                } else {
                    viewModel.power.set(true)
                    showShortToastFromFragment("已开启")
                }
                viewModel.dialogShown.set(false)
                when (viewModel.timer.get()) {
                    12 -> {
                        viewModel.timer.set(0)
                    }

                    else -> {
                        viewModel.timer.set(viewModel.timer.get()?.plus(1))
                    }
                }
                recordHistory()
            }
        } else {
            if (viewModel.mode.get()!! % 5 == 3 || viewModel.mode.get()!! % 5 == 4) {
                showShortToastFromFragment("当前模式不支持调节温度")
            } else {
                viewModel.temperature.set(viewModel.temperature.get()?.minus(1))
                // 16 becomes 15 and is then clamped back to 16, keeping the range at 16 to 30.
                if (viewModel.temperature.get()!! < 16) {
                    viewModel.temperature.set(16)
                }
                viewModel.temperatureText.set(viewModel.temperature.get().toString())
            }
        }
    }

    /**
     * Toggles swing only while power is false. In the gated path that check runs after the power
     * toggle, so it sees the new power value.
     */
    fun onClickSwing(view: View) {
        if (viewModel.power.get() == true) {
            if (interstitialStep == 2) {
                interstitialStep = 0
                change += 1
                AdHelper.showAd("air_controls_inter", requireActivity()) {}
                return
            }
            DialogHelper.showTwoButtonDialog(requireActivity(), {
                viewModel.windDirection.set(viewModel.windDirection.get()!!.plus(1))
                change += 1
                interstitialStep += 1
                if (change >= 4) {
                    showHardwareBanner()
                    change = 0
                }
            }) {
                if (viewModel.power.get() == true) {
                    viewModel.power.set(false)
                } else {
                    viewModel.power.set(true)
                    showShortToastFromFragment("已开启")
                }
                // Power was just toggled, so swing flips only when this callback turned power from
                // true to false.
                if (viewModel.power.get() == false) {
                    if (viewModel.swing.get() == true) {
                        viewModel.swing.set(false)
                    } else {
                        viewModel.swing.set(true)
                    }
                }
                viewModel.temperatureText.set(viewModel.temperature.get().toString())

                // The increment comes before the check below, so a timer of 11 becomes 12 and is
                // reset to 0 in the same callback.
                viewModel.timer.set(viewModel.timer.get()?.plus(1))
                viewModel.dialogShown.set(false)
                when (viewModel.timer.get()) {
                    12 -> {
                        viewModel.timer.set(0)
                    }

                    else -> {
                        viewModel.temperatureText.set(viewModel.temperature.get().toString())
                    }
                }
                recordHistory()
            }
        } else {
            // The check is for false rather than "not true", so a null power leaves swing as it
            // is.
            if (viewModel.power.get() == false) {
                if (viewModel.swing.get() == true) {
                    viewModel.swing.set(false)
                } else {
                    viewModel.swing.set(true)
                }
            }
            viewModel.temperatureText.set(viewModel.temperature.get().toString())
        }
    }

    /**
     * The gated path only flips power. The direct path raises fanSpeed by one per tap, and its
     * `!!` requires fanSpeed to be non-null.
     */
    fun onClickWindLevel(view: View) {
        if (viewModel.power.get() == true) {
            if (interstitialStep == 2) {
                interstitialStep = 0
                change += 1
                AdHelper.showAd("air_controls_inter", requireActivity()) {}
                return
            }
            DialogHelper.showTwoButtonDialog(requireActivity(), {
                viewModel.windDirection.set(viewModel.windDirection.get()!!.plus(1))
                change += 1
                interstitialStep += 1
                if (change >= 4) {
                    showHardwareBanner()
                    change = 0
                }
            }) {
                viewModel.power.set(viewModel.power.get() != true)
                viewModel.dialogShown.set(false)
                recordHistory()
            }
        } else {
            viewModel.fanSpeed.set(viewModel.fanSpeed.get()!!.plus(1))
        }
    }

    /**
     * 在点击按钮后记录空调使用历史记录
     */
    private fun recordHistory() {
        // The block inserts one row tagged with the air-conditioner icon, the view model's
        // brandName and channel 1.
        viewModel.execute {
            val dao = HistoryDataBase.dataBase.historyDao
            dao.insert(
                HistoryEntity(
                    icon = R.drawable.air_conditioners,
                    machineName = viewModel.brandName,
                    channelNum = 1
                )
            )
            // The block ends with the dao, so that value is the block's result handed on to
            // execute's callbacks.
            dao
        }.onError {

        }.onSuccess {

        }
    }

    /**
     * Reached from the gate's first callback once change hits 4. It plays a click and a vibration
     * before the dialog appears.
     */
    fun showHardwareBanner() {
        FeedbackPlayer.playClick()
        FeedbackPlayer.vibrate()
        DialogHelper.showSingleButtonDialog(requireActivity()) {
            // The hardware description page opens from the reward ad's callback, as on the
            // other remotes.
            runActionWithAd("air_hardware_ration_banner") { LvHardwareDescFragment.start(this@LvAirFragment) }

        }
    }


    /**
     * The dark status-bar font is set alongside the translucent status bar applied in
     * onActivityCreated.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Releases FeedbackPlayer, which this fragment uses in showHardwareBanner, after the base
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        FeedbackPlayer.release()
    }


    companion object {

        /**
         * The keys are plain strings, so whatever reads these extras through the arguments bundle
         * has to use the same spellings. Either value may be null.
         */
        fun launch(any: Any, brandName: String?, isShow: Boolean?) {
            IntentStarter
                .create(any)
                .withData(
                    "intent_brand_name", brandName
                )
                .withData("intent_dialog_show", isShow)
                .startFragment(LvAirFragment::class.java)
        }
    }

}
