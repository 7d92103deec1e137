/*
 * Drives the remote pages end to end under Robolectric. Each test opens a page through its launch
 * method with RemoteTestSupport, presses keys by their labels, and checks the view model, the
 * shown views, the dialogs, the started activities and the history rows in HistoryDataBase. The
 * row written after a confirm dialog lands off the main thread, so rows() polls for it. Every
 * click sleeps past the keys' 500 ms throttle, so each test takes whole seconds of wall-clock
 * time. FeedbackPlayer and App.oIsShack outlive a single page, and the last test sets and reads
 * them.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.os.Vibrator
import android.widget.TextView
import com.cydeno.airconditionerremotecontrol.App
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.db.HistoryDataBase
import com.cydeno.airconditionerremotecontrol.db.entity.HistoryEntity
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.click
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.clickInDialog
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.dialogView
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.open
import com.cydeno.airconditionerremotecontrol.utils.FeedbackPlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.welsalia.base.arch.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RemotesTest {
    /**
     * Finds the first TextView whose text starts with "上下", which covers both swing labels, "上下摆动"
     * and "上下不摆动". It throws if no such view is under root.
     */
    private fun swingText(root: android.view.View) =
        RemoteTestSupport.views(root).filterIsInstance<TextView>().first { it.text.startsWith("上下") }

    /** The rows of kind, once the remote's write (off the main thread) has landed. */
    private fun rows(kind: Int): List<HistoryEntity> {
        // Makes up to 100 rounds about 20 ms apart, which is roughly two seconds of waiting. Each
        // round idles the main looper first, so that work posted back to it can run.
        repeat(100) {
            RemoteTestSupport.idle()
            // runBlocking runs the suspend DAO query on the test thread. The non-local return
            // leaves as soon as any row of that kind exists, so the caller gets the first
            // non-empty snapshot.
            runBlocking { HistoryDataBase.dataBase.historyDao.getHistoryList(kind) }.let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        // An empty list means no row arrived in time, and the caller's assertEquals against a
        // one-element list then fails.
        return emptyList()
    }

    @Test
    fun acRemoteConfirmWritesARowThenKeysActAtOnce() {
        val (activity, page) = open<LvAirFragment> { LvAirFragment.launch(it, "格力空调", true) }
        val root = page.requireView()
        // The name given to launch is shown as the page title.
        assertEquals("格力空调", page.mViewBinding.tvName.text)
        // The first press of "开关" brings up a dialog, and confirming it is what writes the kind 1
        // row checked below.
        click(root, "开关")
        clickInDialog(activity, R.id.confirm_btn)
        assertEquals(listOf("格力空调"), rows(1).map { it.machineName })
        // Power off now: no dialog, the temperature stops at 30, the timer cycles, swing toggles.
        repeat(20) { click(root, "温度+") }
        // No dialog appears after the twenty presses: once the confirm dialog has been accepted,
        // the keys act without asking again.
        assertNull(dialogView(activity))
        // The page starts at 16, as the next test shows. Twenty steps up would reach 36, so the
        // text staying at "30" shows that 30 is the cap.
        assertEquals("30", page.getViewModel().temperatureText.get())
        repeat(13) { click(root, "定时") }
        // Thirteen presses bring timer back to 0, which shows that it wraps round instead of
        // stopping at a top value.
        assertEquals(0, page.getViewModel().timer.get())
        // Pairs the swing text with the resource id the icon was created from, so one assert
        // checks both. It is a lambda, so each call reads the current state.
        val swingShown = { swingText(root).text.toString() to shadowOf(page.mViewBinding.ivIconBaidong.drawable).createdFromResId }
        assertEquals("上下摆动" to R.drawable.lv_icon_swing_on, swingShown())
        click(root, "扫风")
        assertEquals("上下不摆动" to R.drawable.lv_icon_swing_off, swingShown())
        click(root, "返回")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun acTemperatureRefusedInModesThreeAndFour() {
        val (_, page) = open<LvAirFragment> { LvAirFragment.launch(it, "格力空调", true) }
        val vm = page.getViewModel()
        // Sets the view model fields directly, skipping the keys and the dialog. Power false is
        // the state in which the test above saw the temperature key act.
        vm.power.set(false)
        vm.mode.set(3)
        click(page.requireView(), "温度+")
        assertEquals(16, vm.temperature.get())
        // Mode 1 is not refused. So "温度-" leaving the value at 16 shows that 16 is the lower
        // bound, the counterpart of the 30 cap.
        vm.mode.set(1)
        click(page.requireView(), "温度-")
        assertEquals(16, vm.temperature.get())
    }

    @Test
    fun fourthCountedTapShowsTheHardwareDialogThatOpensTheHardwarePage() {
        val (activity, page) = open<LvAirFragment> { LvAirFragment.launch(it, "格力空调", true) }
        val root = page.requireView()
        // Gated taps one and two each show the dialog, and the test cancels it.
        repeat(2) { click(root, "模式"); clickInDialog(activity, R.id.cancel_btn) }
        click(root, "模式") // third gated tap: the interstitial instead of the dialog
        assertNull(dialogView(activity))
        // The fourth gated tap shows the dialog again. Cancelling it is followed by the dialog
        // that holds get_part_btn.
        click(root, "模式"); clickInDialog(activity, R.id.cancel_btn)
        clickInDialog(activity, R.id.get_part_btn)
        val next = shadowOf(activity).nextStartedActivity
        // That button starts a ContainerActivity whose EXTRA_FRAGMENT_CLASS extra names
        // LvHardwareDescFragment.
        assertEquals(LvHardwareDescFragment::class.java.name, next.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS))
    }

    @Test
    fun theHardwareDialogKeepsComingWhenAnAdTapMakesTheFourthCount() {
        // Every third gated tap is the interstitial; the 12th is one and makes the count's fourth.
        fun bannerTaps(key: String, launch: (androidx.fragment.app.FragmentActivity) -> Unit): List<Int> {
            // The type argument is Fragment, so the same helper serves all three pages.
            val (activity, page) = open<androidx.fragment.app.Fragment>(launch)
            // Taps 3, 6, 9 and 12 bring the interstitial, so they get no cancel. On every other
            // tap the dialog is cancelled first, and a get_part_btn dialog that follows is clicked
            // away so the next tap starts clean.
            return (1..13).filter { tap ->
                click(page.requireView(), key)
                if (tap % 3 != 0) clickInDialog(activity, R.id.cancel_btn)
                (dialogView(activity)?.findViewById<android.view.View>(R.id.get_part_btn) != null)
                    .also { if (it) clickInDialog(activity, R.id.get_part_btn) }
            }
        }
        // Every fourth counted tap gives the hardware dialog: taps 4 and 8. Tap 12 would be next,
        // but it is an interstitial, so the dialog comes on tap 13 instead of being dropped.
        assertEquals(listOf(4, 8, 13), bannerTaps("模式") { LvAirFragment.launch(it, "格力空调", true) })
        // The fan's "开关" and the TV page's "菜单" follow the same count, so all three pages share
        // the gating.
        assertEquals(listOf(4, 8, 13), bannerTaps("开关") { LvFanFragment.launch(it, "美的风扇", true) })
        assertEquals(listOf(4, 8, 13), bannerTaps("菜单") { LvTvFragment.launch(it, "长虹电视", true) })
    }

    @Test
    fun tvAndSetTopBoxRowsHaveTheirKinds() {
        val (tvActivity, tv) = open<LvTvFragment> { LvTvFragment.launch(it, "长虹电视", true) }
        click(tv.requireView(), "电源")
        clickInDialog(tvActivity, R.id.confirm_btn)
        // The same LvTvFragment is opened with a second name. The name is the only difference
        // between the two launches, and the rows below land under kind 2 and kind 3 respectively.
        val (boxActivity, box) = open<LvTvFragment> { LvTvFragment.launch(it, "长虹机顶盒", true) }
        click(box.requireView(), "音量-")
        clickInDialog(boxActivity, R.id.confirm_btn)
        assertEquals(listOf("长虹电视"), rows(2).map { it.machineName })
        assertEquals(listOf("长虹机顶盒"), rows(3).map { it.machineName })
    }

    @Test
    fun fanConfirmWritesARowAndPowerOnSaysOn() {
        val (activity, page) = open<LvFanFragment> { LvFanFragment.launch(it, "美的风扇", true) }
        assertEquals("美的风扇", page.mViewBinding.tvName.text)
        click(page.requireView(), "开关")
        clickInDialog(activity, R.id.confirm_btn)
        // Kind 4 holds the fan's row, and its channelNum is 4 as well.
        assertEquals(listOf(4), rows(4).map { it.channelNum })
        // With the row written, the second "开关" acts at once and toasts "已开启".
        click(page.requireView(), "开关")
        assertEquals("已开启", ShadowToast.getTextOfLatestToast())
        // "风速" then brings up a confirm dialog, and confirming it toasts "已关闭".
        click(page.requireView(), "风速")
        clickInDialog(activity, R.id.confirm_btn)
        assertEquals("已关闭", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun keysClickAndVibrateWhileOnInMineAndStillAfterLeavingARemote() {
        // Reads FeedbackPlayer's private player field by reflection. It is a function rather than
        // a value because the field is expected to hold a different ExoPlayer later in the test.
        fun player() = FeedbackPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }.get(FeedbackPlayer) as ExoPlayer
        val vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java))
        // With the flag false, the first "菜单" press leaves the vibrator's milliseconds at 0. With
        // it true, the next press records a 100 ms vibration.
        App.oIsShack.set(false)
        val (tvActivity, tv) = open<LvTvFragment> { LvTvFragment.launch(it, "长虹电视", true) }
        click(tv.requireView(), "菜单")
        assertEquals(0L, vibrator.milliseconds)
        App.oIsShack.set(true)
        click(tv.requireView(), "菜单")
        assertEquals(100L, vibrator.milliseconds)
        val first = player()
        // playWhenReady being true shows that the key press started click feedback through this
        // player.
        assertEquals(true, first.playWhenReady)
        click(tv.requireView(), "返回")
        assertTrue(tvActivity.isFinishing)
        // Removing the fragment runs its teardown before the fan page opens, so the checks below
        // see what comes after leaving a remote.
        tvActivity.supportFragmentManager.beginTransaction().remove(tv).commitNow() // the finished page is destroyed
        val (fanActivity, fan) = open<LvFanFragment> { LvFanFragment.launch(it, "美的风扇", true) }
        click(fan.requireView(), "风速")
        // A new ExoPlayer has replaced the first one. It has a media item loaded, is set to play
        // and is not idle, so key sounds still work after the TV page is gone.
        assertNotSame(first, player())
        assertNotNull(player().currentMediaItem)
        assertEquals(true, player().playWhenReady && player().playbackState != Player.STATE_IDLE)
        click(fan.requireView(), "返回")
        assertTrue(fanActivity.isFinishing)
    }
}
