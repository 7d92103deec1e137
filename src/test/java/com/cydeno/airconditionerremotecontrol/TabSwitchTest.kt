/*
 * Clicks each of the main screen's four tabs in a shuffled order. After each click it checks the
 * selected index, the fragment in the content container, and that only that tab's icon is tinted,
 * using StartTest's isTinted. It then posts a ChangeTabEvent on the default EventBus and checks
 * that the activity switches to tab 2 and shows the calendar page.
 */
package com.cydeno.airconditionerremotecontrol

import android.os.Looper
import android.widget.TabHost
import com.cydeno.airconditionerremotecontrol.StartTest.Companion.isTinted
import com.cydeno.airconditionerremotecontrol.data.event.ChangeTabEvent
import com.cydeno.airconditionerremotecontrol.moudle.calendar.CalendarFragment
import com.cydeno.airconditionerremotecontrol.moudle.history.LvHistoryFragment
import com.cydeno.airconditionerremotecontrol.moudle.home.LvHomeFragment
import com.cydeno.airconditionerremotecontrol.moudle.main.HomeTabActivity
import com.cydeno.airconditionerremotecontrol.moudle.mine.LvMineFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choosing a tab shows its page and moves the tint; ChangeTabEvent selects a tab too. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class TabSwitchTest {

    @Test
    fun choosingEachTabShowsItsPage() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val tabs = home.findViewById<TabHost>(R.id.tabhost)
        val pages = listOf(LvHomeFragment::class.java, LvHistoryFragment::class.java,
            CalendarFragment::class.java, LvMineFragment::class.java)
        // The order 2, 1, 3, 0 leaves the starting tab for last, so every click is a real change
        // and the final one returns to the start.
        for (index in listOf(2, 1, 3, 0)) {
            tabs.tabWidget.getChildTabViewAt(index).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, tabs.currentTab)
            // pages is indexed by tab position, so its order must match the tab order.
            assertTrue(pages[index].isInstance(home.supportFragmentManager.findFragmentById(R.id.realtabcontent)))
            // Builds the expected tint pattern, for example [false, false, true, false] for index
            // 2, and compares it with each tab's actual tint.
            assertEquals((0..3).map { it == index }, (0..3).map { isTinted(tabs, it) })
        }

        EventBus.getDefault().post(ChangeTabEvent(2))
        // The event's effect is checked only after the looper has run, so a delivery posted to the
        // main thread has taken effect.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, tabs.currentTab)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.realtabcontent) is CalendarFragment)
    }
}
