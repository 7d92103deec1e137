/*
 * Popup that overrides bindView to attach a DataBinding of type T to the view and pass it, with
 * the popup, to the callback given through setAction.
 */
package app.popup

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 绑定视图后把 DataBinding 交给 action 处理的弹窗
 */
class BindingPopup<T : ViewDataBinding> : BasePopup<BindingPopup<T>>() {
    private var action: ((T, BindingPopup<T>?) -> Unit)? = null

    fun setAction(action: (T, BindingPopup<T>?) -> Unit) {
        this.action = action
    }

    override fun bindView(view: View, popup: BindingPopup<T>?) {
        // Nothing runs if bind yields null or if no action has been set yet.
        DataBindingUtil.bind<T>(view)?.let { action?.invoke(it, popup) }
    }
}
