package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.coroutine.CoroutineFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * View model base: the page state the screen shows, coroutines bound to the view model, and
 * EventBus registration for subclasses that turn isRegisterEventBus on.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    private val pageState = MutableLiveData<PageState>()

    /** Cancelled when the view model is cleared. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    fun getPageState(): MutableLiveData<PageState> = pageState

    /** Subclasses with @Subscribe methods return true to receive events while alive. */
    open fun isRegisterEventBus(): Boolean = false

    fun <T> execute(block: suspend CoroutineScope.() -> T): CoroutineFlow<T> =
        CoroutineFlow(scope, block)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
