/*
 * Estimates server time as local time plus an offset. setDiffTime keeps the offset in memory and
 * in preferences. Until it is called, now uses the stored offset, or 0 when none was stored.
 */
package app.net

import android.app.Application
import app.util.getLong2
import app.util.putAndApply
import org.koin.java.KoinJavaComponent

object ServerTime {
    private val defaultDiffLazy = lazy {
        KoinJavaComponent.get<Application>(Application::class.java).getLong2("sp_diff_time", 0L)
    }

    val defaultDiff: Long get() = defaultDiffLazy.value

    private var diffTime: Long? = null

    fun now(): Long = System.currentTimeMillis() + (diffTime ?: defaultDiff)

    fun hasDiff() = diffTime != null

    fun setDiffTime(time: Long) {
        // A server time of 1000 with a local time of 900 gives an offset of 100.
        diffTime = time - System.currentTimeMillis()
        KoinJavaComponent.get<Application>(Application::class.java).putAndApply("sp_diff_time", diffTime!!)
    }
}
