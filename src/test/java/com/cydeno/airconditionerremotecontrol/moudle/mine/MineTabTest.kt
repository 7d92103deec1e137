/*
 * Checks the Mine tab of HomeTabActivity: the remote settings panel toggled by "遥控设置", its "按键声音"
 * and "按键震动" switches, how those switches affect a remote page's key sound and vibration, and the
 * interstitial on a revisit of the tab. Config installs the RealTabHost and RealTabSpec shadows
 * for the tab host. JUnit makes a new instance for each test, so each test gets its own
 * HomeTabActivity. noAds empties AdConfigStore after every test, so an ad config loaded by one
 * test does not reach the next.
 */
package com.cydeno.airconditionerremotecontrol.moudle.mine

import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.views
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TextView
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.RealTabHost
import com.cydeno.airconditionerremotecontrol.RealTabSpec
import com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment
import com.cydeno.airconditionerremotecontrol.moudle.main.HomeTabActivity
import com.cydeno.airconditionerremotecontrol.utils.FeedbackPlayer
import com.google.android.exoplayer2.ExoPlayer
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.util.AdConfigStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Mine tab's remote settings: the panel, and the key sound and vibration switches. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class MineTabTest {
    private val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()

    /** Clicks what shows label (or its clickable parent), past the 500 ms click throttle. */
    private fun click(root: View, label: String): View {
        // Only a shown TextView matches, so a label inside the hidden panel is skipped. The loop
        // climbs to the first parent that has a click listener, and it fails with an exception if
        // it runs out of views.
        var view: View? = views(root).first { (it as? TextView)?.text?.toString() == label && it.isShown }
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        Thread.sleep(510) // the throttle reads wall-clock time
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @After
    fun noAds() = AdConfigStore.load(emptyMap())

    /**
     * Clicking the tab widget's child and then idling lets the fragment switch commit before the
     * fragment is looked up in realtabcontent. The default, 3, is the tab these tests treat as
     * Mine.
     */
    private fun mineTab(tab: Int = 3): View {
        home.findViewById<TabHost>(R.id.tabhost).tabWidget.getChildTabViewAt(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.findFragmentById(R.id.realtabcontent)!!.requireView()
    }

    /** The switch image on the row labelled label. */
    private fun switchOf(root: View, label: String): ImageView =
        views(views(root).first { (it as? TextView)?.text == label }.parent as View).filterIsInstance<ImageView>().single()

    /**
     * The resource id the drawable was created from, so the asserts compare ids rather than
     * images.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun settingsPanelShowsAndHides() {
        val root = mineTab()
        val panel = root.findViewById<View>(R.id.layout_cremote_cont)
        // The panel starts hidden. "遥控设置" shows it, with the sound switch on, and a second press
        // hides it again.
        assertFalse(panel.isShown)
        click(root, "遥控设置")
        assertTrue(panel.isShown)
        assertEquals(R.drawable.lv_icon_switch_on, icon(switchOf(root, "按键声音")))
        click(root, "遥控设置")
        assertFalse(panel.isShown)
    }

    @Test
    fun soundAndVibrationSwitchesSilenceTheRemoteKeys() {
        val root = mineTab()
        click(root, "遥控设置")
        for (label in listOf("按键声音", "按键震动")) {
            val switch = switchOf(root, label)
            // The switch is clicked directly, not through click(), so the wait for the throttle is
            // repeated here.
            Thread.sleep(510) // the throttle reads wall-clock time
            switch.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.drawable.lv_icon_switch_off, icon(switch))
        }
        LvTvFragment.launch(home, "长虹电视", false)
        // The remote is built from the intent that home started, and it runs while the Mine tab
        // stays alive.
        val remote = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val player = FeedbackPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }
        val vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java))
        click(remote.window.decorView, "音量-")
        // With both switches off, a key press loads no media item and does not vibrate.
        assertNull((player.get(FeedbackPlayer) as ExoPlayer).currentMediaItem)
        assertFalse(vibrator.isVibrating)

        // There is no wait between these two clicks on different switches, yet both take effect in
        // the checks below.
        switchOf(root, "按键声音").performClick()
        switchOf(root, "按键震动").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        click(remote.window.decorView, "音量-")
        assertNotNull((player.get(FeedbackPlayer) as ExoPlayer).currentMediaItem)
        assertTrue(vibrator.isVibrating)
    }

    @Test
    fun revisitingTheTabShowsItsInterstitial() {
        // Turns ads on together with the home_select_inter switch. noAds clears this after the
        // test.
        AdConfigStore.load(mapOf("adSwitch" to true, "switches" to mapOf("home_select_inter" to mapOf("enabled" to true))))
        mineTab()
        mineTab(0)
        // The first visit shows no interstitial, since no "关闭" is present after moving away to tab
        // 0.
        assertTrue(views(home.window.decorView).none { (it as? TextView)?.text == "关闭" })
        mineTab()
        // The second visit shows the interstitial, and clicking its "关闭" removes it.
        views(home.window.decorView).first { (it as? TextView)?.text == "关闭" }.performClick()
        assertTrue(views(home.window.decorView).none { (it as? TextView)?.text == "关闭" })
    }
}
