package com.cydeno.airconditionerremotecontrol

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydeno.airconditionerremotecontrol.moudle.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app in its host (README: `mvn -q test -Dtest=StartApp`): the real App and
 * SplashActivity, the main looper through the privacy dialog (agreeing) to the main screen; prints
 * the visible texts of each screen and draws the main screen to target/start-main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class StartApp {

    /**
     * Collects the non-empty texts of visible views depth first; a hidden group hides all of its
     * children.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun show(title: String, root: View) {
        println("== $title")
        texts(root).forEach { println("  $it") }
    }

    @Test
    fun run() {
        val looper = shadowOf(Looper.getMainLooper())
        // setup takes the splash through create, start and resume; idling lets the privacy dialog
        // appear.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        looper.idle()
        show("SplashActivity", splash.window.decorView)
        val dialog = ShadowDialog.getLatestDialog()
        show("privacy dialog", dialog.window!!.decorView)
        println("-> agree")
        // btnSubmit is the agree button; it sits in the common library's layout, so its id comes
        // from that R.
        dialog.findViewById<View>(com.welsalia.common.R.id.btnSubmit).performClick()
        var next = shadowOf(splash).nextStartedActivity
        // initApp asks the server for the ad config before the splash moves on
        while (next == null) {
            Thread.sleep(50)
            looper.idle()
            next = shadowOf(splash).nextStartedActivity
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        // The next activity is built from the splash's own intent, so it gets the same extras.
        val main = Robolectric.buildActivity(cls, next).setup().get()
        looper.idle()
        val root = main.window.decorView
        show(cls.simpleName, root)
        // createBitmap rejects a zero width or height, which a root that was never laid out would
        // have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its target folder must already exist.
        File("target/start-main.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("main screen drawn to target/start-main.png")
    }
}
