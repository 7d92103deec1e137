/*
 * Shows non-cancelable one-button and two-button dialogs from fixed layouts and runs caller
 * callbacks from the button clicks.
 */
package com.cydeno.airconditionerremotecontrol.utils

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydeno.airconditionerremotecontrol.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rainy.dialog.commonDialog

object DialogHelper {
    /**
     * 单按钮弹窗
     */
    fun showSingleButtonDialog(context: FragmentActivity, getPart: () -> Unit) {
        commonDialog {
            setLayout(layoutId = R.layout.cydeno_dialog_single_button_layout) { view, dialog ->
                view.findViewById<QMUIRoundButton>(R.id.get_part_btn).setOnClickListener {
                    // The callback runs before dismiss, so it still sees the dialog on screen.
                    getPart()
                    dialog?.dismiss()
                }
            }
            // With outside taps and the back key both disabled, the layout's buttons are the only
            // way to close the dialog.
            setOutsideCancel(false)
            setCancel(false)
        }.show(context)
    }

    /**
     * 双按钮弹窗
     */
    fun showTwoButtonDialog(
        context: FragmentActivity,
        cancel: () -> Unit,
        confirm: () -> Unit
    ) {
        commonDialog {
            setLayout(layoutId = R.layout.cydeno_dialog_double_button_layout) { view, dialog ->
                view.findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
                    cancel()
                    dialog?.dismiss()
                }
                view.findViewById<TextView>(R.id.confirm_btn).setOnClickListener {
                    // This asks for the interstitial with the empty no-op action. confirm() does
                    // not wait for the ad and runs straight after the request returns.
                    AdHelper.showAd("air_controls_inter", context) {}
                    confirm()
                    dialog?.dismiss()
                }
            }
            setOutsideCancel(false)
            setCancel(false)
        }.show(context)
    }
}
