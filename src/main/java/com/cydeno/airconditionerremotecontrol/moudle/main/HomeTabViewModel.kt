/*
 * Relays ChangeTabEvent posts from EventBus to one registered tab listener on the main thread,
 * opting into EventBus through isRegisterEventBus.
 */
package com.cydeno.airconditionerremotecontrol.moudle.main

import android.app.Application

import com.welsalia.common.module.base.AhzyViewModel
import com.cydeno.airconditionerremotecontrol.data.event.ChangeTabEvent

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class HomeTabViewModel(
    app: Application
) : AhzyViewModel(app) {

    override fun isRegisterEventBus(): Boolean
        = true

    /**
     * Holds one listener; a later registration replaces it, and events arriving while null are
     * dropped.
     */
    private var tabSelectListener: OnTabSelectListener? = null

    interface OnTabSelectListener {
        fun selectTab(position: Int)
    }

    fun setOnTabSelectListener(action: OnTabSelectListener) {
        tabSelectListener = action
    }

    /**
     * MAIN mode delivers on the UI thread, which selectTab needs because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: ChangeTabEvent) {
        tabSelectListener?.selectTab(changeTabEvent.tabPosition)
    }
}
