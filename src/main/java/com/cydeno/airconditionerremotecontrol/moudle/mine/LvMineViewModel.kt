/*
 * Receives UpdateInterAdEvent through EventBus on the main thread and forwards matching events to
 * one InterstitialListener, which LvMineFragment supplies.
 */
package com.cydeno.airconditionerremotecontrol.moudle.mine

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.cydeno.airconditionerremotecontrol.data.event.UpdateInterAdEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LvMineViewModel(app: Application) : AhzyMineViewModel(app) {

    /**
     * Opts into EventBus registration by the base class. Without it, showInterstitialAdEvent never
     * receives events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Holds a single listener; a later assignment replaces the earlier one.
     */
    var interstitialListener: InterstitialListener? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInterstitialAdEvent(updateInterAdEvent: UpdateInterAdEvent) {
        // Only index 3 triggers the callback; any other index, or a null listener, does nothing.
        if (updateInterAdEvent.index == 3) {
            // 显示插屏广告
            interstitialListener?.onInterstitialShow()
        }
    }

    interface InterstitialListener {
        fun onInterstitialShow()
    }

}
