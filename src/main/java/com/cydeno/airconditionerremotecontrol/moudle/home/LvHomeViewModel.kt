/*
 * Holds home-screen state: the hasHp unlock flag and an optional HomeAction callback. The flag
 * takes its first value from a stored boolean, and unlockHp writes it back before changing memory.
 * The class also subscribes to UpdateInterAdEvent on the main thread.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.app.Application
import com.cydeno.airconditionerremotecontrol.data.event.UpdateInterAdEvent
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.getBoolean2
import app.util.putCommit

class LvHomeViewModel(application: Application) : MYBaseViewModel(application) {
    private val application:Application = application
    private var action: HomeAction? = null
    /**
     * Read once when the view model is built, from key hasHp with default false; after that it
     * changes only through unlockHp.
     */
    private var hpUnlocked = application.getBoolean2( "hasHp", false)

    override fun isRegisterEventBus(): Boolean
        = true
    val isHpUnlocked: Boolean
        get() = hpUnlocked

    fun setAction(action: HomeAction) {
        this.action = action
    }

    fun unlockHp() {
        // Setting both the stored flag and the field makes isHpUnlocked true for this instance at
        // once, with no second read.
        application.putCommit( "hasHp", true)
        hpUnlocked = true
    }

    interface HomeAction

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInterstitialAdEvent(updateInterAdEvent: UpdateInterAdEvent) {

    }
}
