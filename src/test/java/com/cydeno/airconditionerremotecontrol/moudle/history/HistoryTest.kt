/*
 * Uses the RemoteTestSupport helpers to open an air-conditioner remote and a fan remote, press
 * each one's power key and confirm the dialog that follows. It then opens the History tab of a
 * fresh HomeTabActivity, follows each per-kind entry into its list page and checks the rows, and
 * reopens the air remote from its row. On the empty TV list it presses the go-home button, which
 * must switch the main screen to tab 0 and finish the list page. waitFor drives the looper in
 * steps, because the lists fill in after their load.
 */
package com.cydeno.airconditionerremotecontrol.moudle.history

import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.texts
import android.os.Looper
import android.view.View
import android.widget.TabHost
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.RealTabHost
import com.cydeno.airconditionerremotecontrol.RealTabSpec
import com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment
import com.cydeno.airconditionerremotecontrol.moudle.home.LvFanFragment
import com.cydeno.airconditionerremotecontrol.moudle.home.LvHomeFragment
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.click
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.clickInDialog
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.follow
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.open
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.views
import com.cydeno.airconditionerremotecontrol.moudle.main.HomeTabActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Remotes used once show up in the History tab's lists; an empty list leads back to Home. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class HistoryTest {

    /** Runs the main looper (the list loads off it) until done() holds. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds, each 20 ms of looper time plus a 20 ms real sleep, about two seconds
        // in all; it throws instead of returning when the condition never holds.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun usedRemotesAreListedByKindAndAnEmptyListGoesHome() {
        // The names given to launch are what the history rows are expected to show later.
        val (air, ac) = open<LvAirFragment> { LvAirFragment.launch(it, "格力空调", true) }
        click(ac.requireView(), "开关")
        // The power press brings up a dialog; confirm_btn is clicked before the next remote is
        // opened.
        clickInDialog(air, R.id.confirm_btn)
        val (fanActivity, fan) = open<LvFanFragment> { LvFanFragment.launch(it, "美的风扇", true) }
        click(fan.requireView(), "开关")
        clickInDialog(fanActivity, R.id.confirm_btn)

        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val tabs = home.findViewById<TabHost>(R.id.tabhost)
        // Index 1 is the History tab.
        tabs.tabWidget.getChildTabViewAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A lambda, so each use looks up the current content fragment's view instead of keeping an
        // old one.
        val historyTab = { home.supportFragmentManager.findFragmentById(R.id.realtabcontent)!!.requireView() }
        // Clicks a kind entry on the History tab, then builds the activity that HomeTabActivity
        // started and returns it with its list fragment.
        fun list(entry: String): Pair<androidx.fragment.app.FragmentActivity, LvHistoryListFragment> {
            click(historyTab(), entry)
            return follow(home)
        }
        fun rows(page: LvHistoryListFragment): List<String> {
            val recycler = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // Waits until at least one row is laid out before reading the texts.
            waitFor { recycler.childCount > 0 }
            return texts(recycler)
        }

        val (_, fanList) = list("风扇历史记录")
        // Each list holds only its own kind: the fan list shows just the fan remote.
        assertEquals(listOf("美的风扇"), rows(fanList))
        val (airListActivity, airList) = list("空调历史记录")
        assertEquals(listOf("格力空调"), rows(airList))
        click(airList.requireView(), "格力空调")
        // Following from the air list's activity opens LvAirFragment again, showing the stored
        // name.
        val (_, reopened) = follow<LvAirFragment>(airListActivity)
        assertEquals("格力空调", reopened.mViewBinding.tvName.text)

        val (tvListActivity, tvList) = list("电视历史记录")
        // No TV remote was used, so this list is empty; the button is looked up on each call
        // because it may appear only after the load.
        val goHome = { tvList.requireView().findViewById<View>(R.id.btn_go_home) }
        waitFor { goHome()?.isShown == true }
        goHome().performClick()
        waitFor { tabs.currentTab == 0 }
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.realtabcontent) is LvHomeFragment)
        // The list page must finish itself when it sends the user home.
        assertTrue(tvListActivity.isFinishing)
    }
}
