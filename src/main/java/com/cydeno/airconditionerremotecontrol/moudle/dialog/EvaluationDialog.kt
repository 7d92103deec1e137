/*
 * Shows a two-choice dialog that reports true when the click area is tapped and false when the
 * close icon is tapped, then dismisses itself.
 */
package com.cydeno.airconditionerremotecontrol.moudle.dialog

import android.view.View
import com.cydeno.airconditionerremotecontrol.databinding.LvDialogEvaluationBinding

class EvaluationDialog(private val clickCallback: (Boolean) -> Unit) :
    MyBaseDialog<LvDialogEvaluationBinding>() {


    override fun initViews() {

    }

    private fun reportYes(view: View) {
        clickCallback(true)
        dismiss()
    }

    private fun reportNo(view: View) {
        clickCallback(false)
        dismiss()
    }

    /**
     * The callback runs before dismiss, so it fires ahead of any dismissCallback set on the base
     * dialog.
     */
    override fun initListeners() {
        binding.ivClose.setOnClickListener { this.reportNo(it) }
        binding.flClick.setOnClickListener { this.reportYes(it) }
    }

}
