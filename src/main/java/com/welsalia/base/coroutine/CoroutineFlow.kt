package com.welsalia.base.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in scope, posted to the main thread so the callbacks chained after the call are in
 * place first: onStart, then onSuccess with the result or onError with the failure, then onFinally.
 */
class CoroutineFlow<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {
    private var start: (() -> Unit)? = null
    private var success: ((T?) -> Unit)? = null
    private var error: ((Throwable?) -> Unit)? = null
    private var finally: (() -> Unit)? = null

    val job: Job = scope.launch(Dispatchers.Main) {
        try {
            start?.invoke()
            val result = block()
            success?.invoke(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error?.invoke(e)
        } finally {
            finally?.invoke()
        }
    }

    fun onStart(action: () -> Unit) = apply { start = action }

    fun onSuccess(action: (T?) -> Unit) = apply { success = action }

    fun onError(action: (Throwable?) -> Unit) = apply { error = action }

    fun onFinally(action: () -> Unit) = apply { finally = action }
}
