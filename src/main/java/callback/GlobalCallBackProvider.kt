package callback

import com.welsalia.topon.TopOnGlobalCallBack

/**
 * Holds the app-wide ad listener the TopOn helpers report to; null means nobody listens.
 */
object GlobalCallBackProvider {
    /**
     * Plain var with no synchronization; readers must handle null.
     */
    var topOnCallBack: TopOnGlobalCallBack? = null
}
