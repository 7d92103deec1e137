/*
 * Opens HomeTabActivity, switches to the calendar tab and drives CalendarFragment as a user would:
 * tapping days on the CustomMonthView, picking a date through the date dialog and pressing the
 * today control. The assertions read only visible TextViews and compare the shown month, day and
 * lunar date with CalendarUtils.normalizeDate. One test instead records what the month view draws
 * on a stub Canvas. JUnit makes a new instance for each test, so each test gets its own activity,
 * and launch() stores the fragment's view in root before the test body runs.
 */
package com.cydeno.airconditionerremotecontrol.moudle.calendar

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TabHost
import android.widget.TextView
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.RealTabHost
import com.cydeno.airconditionerremotecontrol.RealTabSpec
import com.cydeno.airconditionerremotecontrol.moudle.main.HomeTabActivity
import com.cydeno.airconditionerremotecontrol.utils.CalendarUtils
import com.cydeno.airconditionerremotecontrol.widget.CustomMonthView
import com.welsalia.common.util.AdConfigStore
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The Calendar tab, reached through the main screen's tab host. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class CalendarFragmentTest {
    /**
     * A field initializer, so the activity is built and set up when the test instance is created,
     * before launch().
     */
    private val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
    private lateinit var root: View
    /**
     * Taken once per test instance; all of today's assertions compare against this value.
     */
    private val today: Calendar = Calendar.getInstance()

    private fun chooseTab(index: Int) {
        home.findViewById<TabHost>(R.id.tabhost).tabWidget.getChildTabViewAt(index).performClick()
        idle()
    }

    @Before
    fun launch() {
        // Index 2 is the calendar tab.
        chooseTab(2)
        root = home.supportFragmentManager.findFragmentById(R.id.realtabcontent)!!.requireView()
    }

    @After
    fun noAds() = AdConfigStore.load(emptyMap())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects the texts of shown TextViews depth-first; a hidden view skips its whole subtree.
     */
    private fun shownTexts(view: View = root): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView in depth-first order whose text equals text exactly, or null if
     * there is none.
     */
    private fun textView(text: String, view: View = root): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(text, view.getChildAt(it)) }
        else -> null
    }

    private fun monthView(view: View = root): CustomMonthView? = when (view) {
        is CustomMonthView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { monthView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Expects the month header, the day label and a lunar line made of 农历 plus normalizeDate's
     * result after its year; for 2025年7月25日 that result is 2025年闰六月初一, so the line would be
     * 农历闰六月初一.
     */
    private fun assertShowsDay(year: Int, month: Int, day: Int) {
        val texts = shownTexts()
        assertTrue(texts.toString(), "${year}年${month}月" in texts)
        assertTrue(texts.toString(), "${month}月${day}日" in texts)
        val lunar = CalendarUtils.normalizeDate("${year}年${month}月${day}日").substringAfter("年")
        assertTrue(texts.toString(), "农历$lunar" in texts)
    }

    /** Taps a day on the page of pageMonth, which starts on the Sunday before its 1st. */
    private fun tapDay(year: Int, month: Int, day: Int, pageMonth: Int = month) {
        // The grid has 7 columns and 6 rows; its first cell is found by stepping back DAY_OF_WEEK
        // − 1 days from the 1st, since Sunday is 1. For February 2026 the 1st is a Sunday, so no
        // step is taken.
        val page = monthView()!!
        val first = Calendar.getInstance().apply { set(year, pageMonth - 1, 1) }
        first.add(Calendar.DAY_OF_MONTH, 1 - first.get(Calendar.DAY_OF_WEEK))
        // Both calendars keep the current time of day, because set changes only the date, and the
        // second is made later. The difference is therefore whole days plus a few milliseconds,
        // which the division drops. For 8 March on the February 2026 page this gives 28 + 7 = 35.
        val index = ((Calendar.getInstance().apply { set(year, month - 1, day) }.timeInMillis - first.timeInMillis) / 86_400_000L).toInt()
        // Taps the cell's centre at column index % 7 and row index / 7, each shifted by half a
        // cell; index 35 gives x = 0.5 × width / 7 and y = 5.5 × height / 6, the first cell of the
        // last row.
        val x = (index % 7 + 0.5f) * page.width / 7
        val y = (index / 7 + 0.5f) * page.height / 6
        val time = SystemClock.uptimeMillis()
        // A DOWN and then an UP at the same point, 50 ms apart, is read as a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun chooseDate(year: Int, month: Int, day: Int) {
        (textView("▼")!!.parent as View).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // DatePicker months are zero-based, hence month − 1.
        dialog.findViewById<DatePicker>(R.id.datePicker).updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun opensOnTodayAndMarksTodayInTheMonth() {
        // MONTH from Calendar is zero-based, hence the + 1 when it is passed on.
        val (year, month, day) = listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH).map { today.get(it) }
        assertShowsDay(year, month + 1, day)
        // With another day selected, today's number is drawn in today's colour on its own circle.
        val other = if (day == 1) 2 else day - 1
        // Uses the day before today, or the 2nd when today is the 1st, so the tapped day stays in
        // this month's page.
        tapDay(year, month + 1, other)
        assertShowsDay(year, month + 1, other)
        val drawn = mutableListOf<Pair<String, Int>>()
        // A bare Canvas subclass records each drawText and drawCircle call with its paint colour
        // and renders nothing.
        monthView()!!.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn += text to paint.color
            }

            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                drawn += "circle" to paint.color
            }
        })
        // Membership is enough; the recorded list also holds every other number and circle the
        // month view drew.
        assertTrue(drawn.toString(), "$day" to 0xFFFF0000.toInt() in drawn)
        assertTrue(drawn.toString(), "circle" to 0xFFEAEAEA.toInt() in drawn)
    }

    @Test
    fun chosenNationalDayShowsItsFestivalAndTodayComesBack() {
        // Goes through the date dialog to 2026-10-01, which the page must label with its festival.
        chooseDate(2026, 10, 1)
        assertShowsDay(2026, 10, 1)
        assertTrue(shownTexts().toString(), "国庆节" in shownTexts())
        // The 今天 control must bring the page back to the date captured in today.
        textView("今天")!!.performClick()
        idle()
        assertShowsDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun tappedDaysShowSpringFestivalSolarTermAndTheTwentiethLunarDay() {
        chooseDate(2026, 2, 1)
        // 2026-02-17 is index 16 on the February page: third row, third column.
        tapDay(2026, 2, 17)
        assertShowsDay(2026, 2, 17)
        assertTrue(shownTexts().toString(), "春节" in shownTexts() && "农历正月初一" in shownTexts())
        tapDay(2026, 2, 18)
        // The next day shows its solar term and no longer the festival, so festival text follows
        // the selected day.
        assertTrue(shownTexts().toString(), "雨水" in shownTexts() && "春节" !in shownTexts())
        // March 8th ends the February page: tapping it turns to March.
        tapDay(2026, 3, 8, pageMonth = 2)
        assertShowsDay(2026, 3, 8)
        assertTrue(shownTexts().toString(), "农历正月二十" in shownTexts())
    }

    @Test
    fun revisitingTheTabShowsItsInterstitial() {
        // Turns the interstitial placement on. The first visit happened in launch(), so leaving
        // and coming back makes the revisit.
        AdConfigStore.load(mapOf("adSwitch" to true, "switches" to mapOf("show_interstitial_info" to mapOf("enabled" to true))))
        chooseTab(0)
        // The Home tab shows no close control, so the interstitial belongs to returning to the
        // calendar.
        assertNull(textView("关闭", home.window.decorView))
        chooseTab(2)
        // Searched in the whole window, because the close control does not have to lie inside the
        // fragment's view.
        textView("关闭", home.window.decorView)!!.performClick()
        assertNull(textView("关闭", home.window.decorView))
    }
}
