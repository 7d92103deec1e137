package com.cydeno.airconditionerremotecontrol.moudle.home

import android.widget.ImageView
import android.widget.TextView
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.db.HistoryDataBase
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.click
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.clickInDialog
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.dialogView
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.open
import com.cydeno.airconditionerremotecontrol.utils.FeedbackPlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.welsalia.base.arch.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RemotesTest {
    @Before
    fun start() = RemoteTestSupport.start()

    @After
    fun stop() = stopKoin()

    private fun swingText(root: android.view.View) =
        RemoteTestSupport.views(root).filterIsInstance<TextView>().first { it.text.startsWith("上下") }

    private fun rows(kind: Int) = runBlocking { HistoryDataBase.dataBase.historyDao.getHistoryList(kind) }

    @Test
    fun acRemoteConfirmWritesARowThenKeysActAtOnce() {
        val (activity, page) = open(LvAirFragment(), "格力空调")
        val root = page.requireView()
        assertEquals("格力空调", page.mViewBinding.tvName.text)
        click(root, "开关")
        clickInDialog(activity, R.id.confirm_btn)
        assertEquals(listOf("格力空调"), rows(1).map { it.machineName })
        // Power off now: no dialog, the temperature stops at 30, the timer cycles, swing toggles.
        repeat(20) { click(root, "温度+") }
        assertNull(dialogView(activity))
        assertEquals("30", page.getViewModel().temperatureText.get())
        repeat(13) { click(root, "定时") }
        assertEquals(0, page.getViewModel().timer.get())
        click(root, "扫风")
        assertEquals("上下不摆动", swingText(root).text)
        assertEquals(R.drawable.lv_icon_swing_off, shadowOf(page.mViewBinding.ivIconBaidong.drawable).createdFromResId)
    }

    @Test
    fun acTemperatureRefusedInModesThreeAndFour() {
        val (_, page) = open(LvAirFragment(), "格力空调")
        val vm = page.getViewModel()
        vm.power.set(false)
        vm.mode.set(3)
        click(page.requireView(), "温度+")
        assertEquals(16, vm.temperature.get())
        vm.mode.set(1)
        click(page.requireView(), "温度-")
        assertEquals(16, vm.temperature.get())
    }

    @Test
    fun fourthCountedTapShowsTheHardwareDialogThatOpensTheHardwarePage() {
        val (activity, page) = open(LvAirFragment(), "格力空调")
        val root = page.requireView()
        repeat(2) { click(root, "模式"); clickInDialog(activity, R.id.cancel_btn) }
        click(root, "模式") // third gated tap: the interstitial instead of the dialog
        assertNull(dialogView(activity))
        click(root, "模式"); clickInDialog(activity, R.id.cancel_btn)
        clickInDialog(activity, R.id.get_part_btn)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LvHardwareDescFragment::class.java.name, next.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS))
    }

    @Test
    fun tvAndSetTopBoxRowsHaveTheirKinds() {
        val (tvActivity, tv) = open(LvTvFragment(), "长虹电视")
        click(tv.requireView(), "电源")
        clickInDialog(tvActivity, R.id.confirm_btn)
        val (boxActivity, box) = open(LvTvFragment(), "长虹机顶盒")
        click(box.requireView(), "音量-")
        clickInDialog(boxActivity, R.id.confirm_btn)
        assertEquals(listOf("长虹电视"), rows(2).map { it.machineName })
        assertEquals(listOf("长虹机顶盒"), rows(3).map { it.machineName })
    }

    @Test
    fun fanConfirmWritesARowAndPowerOnSaysOn() {
        val (activity, page) = open(LvFanFragment(), "美的风扇")
        assertEquals("美的风扇", page.mViewBinding.tvName.text)
        click(page.requireView(), "开关")
        clickInDialog(activity, R.id.confirm_btn)
        assertEquals(listOf(4), rows(4).map { it.channelNum })
        click(page.requireView(), "开关")
        assertEquals("已开启", ShadowToast.getTextOfLatestToast())
        click(page.requireView(), "风速")
        clickInDialog(activity, R.id.confirm_btn)
        assertEquals("已关闭", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clickPlaysAgainAfterAReleasedRemote() {
        val field = FeedbackPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }
        FeedbackPlayer.playClick()
        val first = field.get(FeedbackPlayer) as ExoPlayer
        FeedbackPlayer.release()
        FeedbackPlayer.playClick()
        val next = field.get(FeedbackPlayer) as ExoPlayer
        assertNotSame(first, next)
        assertNotNull(next.currentMediaItem)
        assertEquals(true, next.playWhenReady)
        assertEquals(true, next.playbackState != Player.STATE_IDLE)
    }
}
