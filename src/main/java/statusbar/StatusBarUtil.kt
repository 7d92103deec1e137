package statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.view.WindowManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * The app's one status-bar helper: translucent bar, dark icons, fitted or tinted content, bar height.
 * A null activity (a fragment not attached yet) is ignored.
 */
object StatusBarUtil {

    /** Content is drawn under a transparent status bar. */
    @JvmStatic
    fun applyTranslucent(activity: Activity?) {
        activity ?: return
        QMUIStatusBarHelper.translucent(activity)
    }

    /** Dark status-bar icons and text, for light pages. */
    @JvmStatic
    fun applyLightMode(activity: Activity?) {
        activity ?: return
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    /** The page's content starts below the status bar. */
    @JvmStatic
    fun useFitsSystemWindows(activity: Activity?) {
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Only the first child of the content frame is changed. Insets are requested again so the
        // change applies to a page that is already laid out.
        content.getChildAt(0)?.fitsSystemWindows = true
        content.requestApplyInsets()
    }

    /** A solid white status bar with dark icons. */
    @JvmStatic
    fun showTinting(activity: Activity?) {
        activity ?: return
        // The translucent flag is cleared and system bar background drawing is enabled, because
        // statusBarColor has no effect without both.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = Color.WHITE
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = QMUIStatusBarHelper.getStatusbarHeight(context)
}
