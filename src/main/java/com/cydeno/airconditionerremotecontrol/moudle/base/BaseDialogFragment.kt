/*
 * Builds a dialog with no window background whose cancel rules come from two overridable flags. In
 * onCreateView it inflates the binding and then calls setupViews, so subclasses can use
 * mViewBinding there. Coroutines launched on this fragment run in mainScope, and onDetach cancels
 * them.
 */
package com.cydeno.airconditionerremotecontrol.moudle.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.welsalia.base.util.invokeInflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), CoroutineScope {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: VB

    val mainScope = MainScope()

    /**
     * Delegating to mainScope means launch calls in subclasses use the main dispatcher, and
     * cancel() in onDetach stops them.
     */
    override val coroutineContext: CoroutineContext get() = mainScope.coroutineContext

    abstract fun setupViews()

    open fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    open fun isDialogCancelable(): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        // Clearing the window and decor backgrounds lets the inflated layout's own background and
        // shape show unframed.
        dialog.window!!.setBackgroundDrawable(null)
        dialog.window!!.decorView.background = null
        dialog.setCancelable(isDialogCancelable())
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        // Returning true consumes every key, back included, so when the dialog is not cancelable
        // (the default) the back key does nothing.
        dialog.setOnKeyListener { _, _, _ ->
            !isDialogCancelable()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = invokeInflate(this, inflater, container)
        // Must follow the binding assignment, since setupViews reads mViewBinding.
        setupViews()
        return mViewBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        cancel()
    }
}
