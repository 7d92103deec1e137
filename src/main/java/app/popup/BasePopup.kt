/*
 * Popup base that inflates layoutId as the dialog's content and, once that view exists, passes it
 * and the popup itself, typed as its subclass T, to bindView.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A popup dialog showing the layout [layoutId]; subclasses bind the view once it is created.
 */
abstract class BasePopup<T : BasePopup<T>> : DialogFragment() {
    /**
     * Must be set before the dialog creates its view; the default 0 is no resource.
     */
    var layoutId: Int = 0

    open fun bindView(view: View, popup: T?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindView(view, this as T)
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }
}
