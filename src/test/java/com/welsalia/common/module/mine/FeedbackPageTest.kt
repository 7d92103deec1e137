/*
 * Opens the Mine tab of the home activity and follows its rows into the pages they start. Feedback
 * submission is checked against a local ApiServer loaded with a stored data file. The agreement
 * and contact rows are checked for opening web pages with the expected title and URL. Each test
 * starts the server on port 0, points UrlConfig at it, builds the home activity with the real tab
 * host shadows and clicks the fourth tab. Started intents are taken from the home activity's
 * shadow and built into ContainerActivity instances so their views can be inspected.
 */
package com.welsalia.common.module.mine

import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.views
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TabHost
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.net.UrlConfig
import com.cydeno.airconditionerremotecontrol.RealTabHost
import com.cydeno.airconditionerremotecontrol.RealTabSpec
import com.cydeno.airconditionerremotecontrol.moudle.main.HomeTabActivity
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.R
import com.welsalia.common.module.web.WebPageFragment
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer

/** The pages the Mine tab opens: feedback (sent to the server replacement, stubs/stubserver), contact, agreements. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class FeedbackPageTest {
    private lateinit var server: ApiServer
    private lateinit var home: HomeTabActivity

    @Before
    fun start() {
        server = ApiServer.start(0, Paths.get("stubs/stubserver/server-data.properties"))
        UrlConfig.setServer(server.base())
        home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // Tab index 3 is the Mine tab whose rows the tests click.
        home.findViewById<TabHost>(com.cydeno.airconditionerremotecontrol.R.id.tabhost).tabWidget.getChildTabViewAt(3).performClick()
        idle()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until next answers (the server is asked on another thread). */
    private fun <T> await(next: () -> T?): T {
        // Up to 100 rounds of idling and a 50 ms sleep, about five seconds, returning the first
        // non-null answer.
        repeat(100) {
            idle()
            next()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no answer")
    }

    /** Clicks the Mine row labelled label, past the 500 ms click throttle. */
    private fun clickRow(label: String) {
        Thread.sleep(510) // the throttle reads wall-clock time
        (views(home.window.decorView).first { (it as? TextView)?.text == label }.parent as View).performClick()
        idle()
    }

    private fun page(intent: Intent): Activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()

    private fun webPage(intent: Intent): String {
        // The intent must name WebPageFragment; the result joins the page's first TextView text,
        // its title, and the URL its only WebView last loaded, with one space between them.
        assertEquals(WebPageFragment::class.java.name, intent.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS))
        val page = page(intent)
        return views(page.window.decorView).filterIsInstance<TextView>().first().text.toString() + " " +
            shadowOf(views(page.window.decorView).filterIsInstance<android.webkit.WebView>().single()).lastLoadedUrl
    }

    @Test
    fun emptyFeedbackIsRefusedAndTextReachesServer() {
        clickRow("意见反馈")
        val page = page(shadowOf(home).nextStartedActivity)
        val submit = page.findViewById<View>(R.id.btn_feedback_submit)
        // With nothing typed, submit only shows a toast and the server keeps no feedback.
        submit.performClick()
        idle()
        assertEquals("您的心思我猜不到哦，请直接吩咐吧~", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), server.kept("feedback"))
        page.findViewById<EditText>(R.id.et_feedback_content).setText("遥控没反应")
        submit.performClick()
        // The page finishes once the server has answered, so the wait polls isFinishing; takeIf
        // turns false into null to keep polling.
        await { page.isFinishing.takeIf { it } }
        val kept = server.kept("feedback")
        assertEquals(1, kept.size)
        assertTrue(kept[0], kept[0].contains("\"content\":\"遥控没反应\""))
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun agreementPagesAndContactOpen() {
        // Each round reopens the agreements dialog; item 0 must open userUrl and item 1
        // privacyUrl, each titled with that item's label.
        for ((index, title) in listOf("用户协议", "隐私政策").withIndex()) {
            clickRow("用户协议与隐私政策")
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            shadowOf(dialog.listView).performItemClick(index)
            idle()
            val url = if (index == 0) UrlConfig.userUrl else UrlConfig.privacyUrl
            assertEquals("$title $url", webPage(shadowOf(home).nextStartedActivity))
        }
        clickRow("联系客服")
        // The contact page needs the server's answer first, so the started activity is awaited
        // rather than read at once.
        assertEquals("联系客服 ${server.base()}/files/service.html", webPage(await { shadowOf(home).nextStartedActivity }))
    }
}
