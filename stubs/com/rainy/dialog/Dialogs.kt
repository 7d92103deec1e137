/*
 * Stand-in for the com.rainy.dialog DSL (not served by any registry): the members its three callers
 * use (PrivacyPolicy, AhzySplashActivity, DialogHelper), in both spellings of its setters. A dialog
 * is a DialogFragment built by the block and shown on the activity's fragment manager.
 */
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

open class CommonDialog : AppCompatDialogFragment() {
    var layoutId: Int = 0
    /** Whether back closes the dialog. */
    var canceled: Boolean = true
    /** Whether a tap outside closes the dialog. */
    var cancelOutside: Boolean = true
    private var viewAction: ((View, Dialog?) -> Unit)? = null

    @JvmName("applyLayoutId")
    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setLayout(layoutId: Int, action: (View, Dialog?) -> Unit) {
        this.layoutId = layoutId
        viewAction = action
    }

    fun setCancel(cancel: Boolean) {
        canceled = cancel
    }

    fun setBackCancel(cancel: Boolean) {
        canceled = cancel
    }

    fun setOutsideCancel(cancel: Boolean) {
        cancelOutside = cancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(inflater, container)

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = canceled
        dialog?.setCanceledOnTouchOutside(cancelOutside && canceled)
        bindView(view)
    }

    open fun bindView(view: View) {
        viewAction?.invoke(view, dialog)
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }
}

class BindDialog<B : ViewDataBinding> : CommonDialog() {
    private var bindAction: ((B, Dialog?) -> Unit)? = null
    private var binding: B? = null

    fun onBind(action: (B, Dialog?) -> Unit) {
        bindAction = action
    }

    fun setAction(action: (B, Dialog?) -> Unit) {
        bindAction = action
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val b: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        b.lifecycleOwner = this
        binding = b
        return b.root
    }

    override fun bindView(view: View) {
        bindAction?.invoke(binding!!, dialog)
    }
}

fun commonDialog(block: CommonDialog.() -> Unit): CommonDialog = CommonDialog().apply(block)

fun <B : ViewDataBinding> bindDialog(block: BindDialog<B>.() -> Unit): BindDialog<B> = BindDialog<B>().apply(block)
