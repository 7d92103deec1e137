/*
 * Drives the app's start under Robolectric. The splash shows a consent dialog, and agreeing makes
 * UserPrefs report agreement and starts HomeTabActivity; a later splash skips the dialog. A third
 * test installs a channel provider, so a channel-choosing dialog comes before consent, and the
 * @After hook removes it so other tests see no provider. Each step runs the main looper with
 * idle() because dialog shows and activity starts are posted to it. The companion's isTinted reads
 * a tab icon's tint by reflection and is shared with TabSwitchTest.
 */
package com.cydeno.airconditionerremotecontrol

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.TabHost
import android.widget.TextView
import com.cydeno.airconditionerremotecontrol.moudle.main.HomeTabActivity
import com.cydeno.airconditionerremotecontrol.moudle.splash.SplashActivity
import com.cydeno.airconditionerremotecontrol.widget.tab.SimpleMenuItem
import com.welsalia.common.AhzyCommon
import com.welsalia.common.AhzyConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.UserPrefs

/** The start: consent on first start, then the main screen with its four tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class StartTest {

    /**
     * Runs every task already queued on the paused main looper; without it, posted dialog shows
     * and click handlers would not have run when the asserts read their results.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the splash has moved on (initApp asks the server first). */
    private fun mainScreenIntent(splash: Activity): Intent? {
        // Polls up to 100 times with a 50 ms sleep each, about five seconds of real time, and
        // returns null if the splash started nothing by then.
        repeat(100) {
            idle()
            // The first non-null intent ends the loop at once and is handed back to the caller.
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun firstStartAsksConsentThenOpensMainScreenAndNextStartGoesStraightOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The message text must mention the privacy-policy title, so the consent dialog carries
        // its real text.
        assertTrue(dialog.findViewById<TextView>(R.id.tvMessage).text.contains("《隐私政策》"))
        // Nothing is started while consent is still pending.
        assertNull(shadowOf(splash).nextStartedActivity)

        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        // After the submit click, UserPrefs must report agreement for this context.
        assertTrue(UserPrefs.isAgreement(splash))
        val main = mainScreenIntent(splash)!!
        assertEquals(HomeTabActivity::class.java.name, main.component!!.className)
        assertTrue(splash.isFinishing)

        // The intent the splash sent is passed on, so HomeTabActivity starts with the same extras.
        val home = Robolectric.buildActivity(HomeTabActivity::class.java, main).setup().get()
        idle()
        val tabs = home.findViewById<TabHost>(R.id.tabhost)
        // Reads each tab's label from its tab_name view, in tab order, and expects exactly these
        // four.
        assertEquals(listOf("首页", "历史记录", "日历", "我的"), (0 until tabs.tabWidget.tabCount).map {
            tabs.tabWidget.getChildTabViewAt(it).findViewById<TextView>(R.id.tab_name).text.toString()
        })
        assertEquals(0, tabs.currentTab)
        // Only tab 0, the selected one, carries the tint.
        assertEquals(listOf(true, false, false, false), (0..3).map { isTinted(tabs, it) })

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // The latest dialog is still the first one, which shows that the second splash opened no
        // new consent dialog.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertEquals(HomeTabActivity::class.java.name, mainScreenIntent(again)!!.component!!.className)
    }

    @Test
    fun disagreeClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // Declining must finish the splash, start nothing and leave agreement unset.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDisagree).performClick()
        idle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(UserPrefs.isAgreement(splash))
    }

    @After
    fun packagedChannel() {
        // The config is process-wide state, so without this reset the test channel provider would
        // stay set for later tests.
        AhzyCommon.ahzyConfig.channelProvider = null
    }

    @Test
    fun testDeviceChoosesItsChannelBeforeConsent() {
        // A provider returning "test" makes the splash ask which channel to use before showing
        // consent.
        AhzyCommon.ahzyConfig.channelProvider = object : AhzyConfig.ChannelProvider {
            override fun getChannel() = "test"
        }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        // Searches the channel dialog's whole window; the radio button's id comes from the common
        // library's R class, not the app's.
        val config = ShadowDialog.getLatestDialog().window!!.decorView
        config.findViewById<View>(com.welsalia.common.R.id.oppoRadioButton).performClick()
        // Collects views whose visible text matches the confirm label; single() fails unless there
        // is exactly one.
        val confirm = ArrayList<View>().also { config.findViewsWithText(it, "确定", View.FIND_VIEWS_WITH_TEXT) }
        confirm.single().performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.contains("《隐私政策》"))
        // The picked channel is what AhzyCommon then reports as the device identity.
        assertEquals("oppo", AhzyCommon.getDeviceIdentity(RuntimeEnvironment.getApplication()))
    }

    companion object {
        /** Whether the tab's icon carries the selected tint. */
        fun isTinted(tabs: TabHost, index: Int): Boolean {
            // compoundDrawables[0] is the left drawable of the SimpleMenuItem, which serves as the
            // tab's icon.
            val icon: Drawable = tabs.tabWidget.getChildTabViewAt(index)
                .findViewById<SimpleMenuItem>(R.id.ivTabIcon).compoundDrawables[0]
            val state = icon.constantState!!
            // The applied tint has no public getter, so the private mTint field of the drawable's
            // constant state is read by reflection; if that field is absent, this throws.
            val tint = state.javaClass.getDeclaredField("mTint").apply { isAccessible = true }.get(state)
            // A null tint counts as not tinted; otherwise the default colour must equal
            // 0xFF248AFF, the same value HomeBrandTest builds as Color.rgb(0x24, 0x8A, 0xFF).
            return (tint as ColorStateList?)?.defaultColor == 0xFF248AFF.toInt()
        }
    }
}
