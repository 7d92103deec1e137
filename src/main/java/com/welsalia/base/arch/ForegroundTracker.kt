/*
 * Turns Activity resume and pause callbacks into app-level foreground and background events. A
 * resume reports foreground at once and cancels any pending check. A pause posts a check on a
 * Handler 500 ms later, so switching activities, where the next resume comes within that window,
 * reports no background.
 */
package com.welsalia.base.arch

import android.app.Activity
import android.os.Handler
import androidx.annotation.CallSuper
import app.lifecycle.EmptyActivityLifecycleCallbacks

/**
 * 识别应用前后台状态
 * */
abstract class ForegroundTracker : EmptyActivityLifecycleCallbacks() {

    private val tag = "Foreground"
    private var isForeground = false
    private var paused = true
    var currentActivity: Activity? = null
        private set
    private val handler = Handler()
    private var pendingTask: Runnable? = null
    private val delayMillis: Long = 500

    @CallSuper
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        currentActivity = activity
        if (!isForeground) {
            onForeground(activity)
        }
        paused = false
        isForeground = true

        cancelTaskIfExist()
    }

    private fun cancelTaskIfExist() {
        if (null != pendingTask) {
            handler.removeCallbacks(pendingTask!!)
        }
    }

    @CallSuper
    override fun onActivityPaused(activity: Activity) {
        paused = true
        // 延迟判断是否进入后台
        cancelTaskIfExist()

        val r = Runnable {
            notifyState(activity)
        }
        pendingTask = r
        handler.postDelayed(r, delayMillis)
    }

    /**
     * Runs 500 ms after a pause; background is reported once, since isForeground stays false until
     * the next resume.
     */
    private fun notifyState(activity: Activity) {
        if (isForeground && paused) {
            isForeground = false
            onBackground(activity)
        } else if (!paused) {
            onForeground(activity)
        }
    }

    abstract fun onBackground(currentActivity: Activity)
    abstract fun onForeground(currentActivity: Activity)
}
