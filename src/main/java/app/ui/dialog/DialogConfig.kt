/*
 * Holds dialog texts and colors; the View-taking click methods fit data-binding click handlers and
 * forward to no-argument hooks that subclasses override, which do nothing by default.
 */
package app.ui.dialog

import android.view.View

open class DialogConfig(
    val title: String? = null,
    val massage: String? = null,
    val negativeLabel: String? = null,
    val positiveLabel: String? = null,
    val negativeColor: Int? = null,
    val positiveColor: Int? = null
) {
    fun onNegativeClick(view: View) {
        onNegativeClick()
    }

    fun onPositiveClick(view: View) {
        onPositiveClick()
    }

    open fun onNegativeClick() {

    }

    open fun onPositiveClick() {
        
    }
}
