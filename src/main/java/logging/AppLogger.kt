/*
 * Debug, info and error logging, under a fixed default tag or, through tag(), under the caller's
 * tag; every path turns a null message into the text "null".
 */
package logging

import android.util.Log

/**
 * The app's one logger over android.util.Log. Messages may carry String.format arguments.
 */
object AppLogger {
    private const val DEFAULT_TAG = "AppLogger"

    class Tagged(private val tag: String) {
        fun log(msg: String?) {
            Log.d(tag, msg ?: "null")
        }
    }

    @JvmStatic
    fun tag(tag: String) = Tagged(tag)

    @JvmStatic
    fun log(msg: String?) {
        Log.d(DEFAULT_TAG, msg ?: "null")
    }

    @JvmStatic
    fun d(msg: String?, vararg args: Any?) {
        Log.d(DEFAULT_TAG, format(msg, args))
    }

    @JvmStatic
    fun i(msg: String?, vararg args: Any?) {
        Log.i(DEFAULT_TAG, format(msg, args))
    }

    @JvmStatic
    fun e(msg: String?, vararg args: Any?) {
        Log.e(DEFAULT_TAG, format(msg, args))
    }

    @JvmStatic
    fun e(t: Throwable?, msg: String? = null, vararg args: Any?) {
        Log.e(DEFAULT_TAG, format(msg ?: t?.message, args), t)
    }

    /**
     * Formats only when arguments are given, so a message containing % with no arguments is logged
     * as it stands instead of going through String.format.
     */
    private fun format(msg: String?, args: Array<out Any?>): String =
        if (msg == null) "null" else if (args.isEmpty()) msg else String.format(msg, *args)
}
