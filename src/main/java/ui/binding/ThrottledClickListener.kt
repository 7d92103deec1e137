/*
 * Click listener that runs callBack only when more than interval milliseconds, or 500 if interval
 * is null, have passed since the last accepted click.
 */
package ui.binding

import android.view.View

class ThrottledClickListener(val interval: Int?, val callBack: () -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0 // 记录上次点击时间

    fun isIntervalElapsed(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Only accepted clicks update lastClickTime. With 500 ms, after a click accepted at 1000,
        // clicks at 1400 and 1501 are dropped and accepted.
        return if (currentTime - lastClickTime > (interval ?: 500)) {
            lastClickTime = currentTime
            true
        } else {
            false
        }
    }

    override fun onClick(v: View) {
        if (isIntervalElapsed()) callBack()
    }

    companion object
}
