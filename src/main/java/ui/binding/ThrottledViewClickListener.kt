/*
 * Applies the same throttle as ThrottledClickListener, but forwards the clicked view to a wrapped
 * View.OnClickListener; each instance keeps its own lastClickTime.
 */
package ui.binding

import android.view.View

class ThrottledViewClickListener(val interval: Int?, val callBack: View.OnClickListener) :
    View.OnClickListener {
    private var lastClickTime: Long = 0 // 记录上次点击时间

    fun isIntervalElapsed(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The check is strict, so a click exactly interval ms after the last accepted one is
        // dropped.
        return if (currentTime - lastClickTime > (interval ?: 500)) {
            lastClickTime = currentTime
            true
        } else {
            false
        }
    }

    override fun onClick(v: View) {
        if (isIntervalElapsed()) callBack.onClick(v)
    }

    companion object
}
