/*
 * Passes an event-bus signal on to a callback that the screen supplies. The view model asks to be
 * registered with EventBus. When an UpdateInterAdEvent with index 1 arrives on the main thread, it
 * calls the stored action's onInterAdShow.
 */
package com.cydeno.airconditionerremotecontrol.moudle.history

import android.app.Application
import com.cydeno.airconditionerremotecontrol.data.event.UpdateInterAdEvent
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LvHistoryViewModel(private val app: Application) : MYBaseViewModel(app) {

    private var interAdAction: ViewModelAction? = null
    fun setInterAdAction(action: ViewModelAction) {
        interAdAction = action
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    interface ViewModelAction {
        fun onInterAdShow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInterstitialAdEvent(event: UpdateInterAdEvent) {
        when (event.index) {
            // Other index values do nothing, and so does index 1 if no action has been set yet.
            1 -> interAdAction?.onInterAdShow()
        }
    }


}
