/*
 * Checks the lunar conversion. CalendarUtils.normalizeDate turns a Gregorian date written as 年月日
 * into its lunar date and names a leap month. ChineseCalendarHelper reports 2025's leap month as
 * −6 and gives month lengths in which the leap month counts as a month of its own.
 */
package com.cydeno.airconditionerremotecontrol.moudle.calendar

import chineseCalendar.ChineseCalendarHelper
import com.cydeno.airconditionerremotecontrol.utils.CalendarUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LunarTextTest {

    @Test
    fun lunarTextNamesTheLeapMonth() {
        assertEquals("2025年闰六月初一", CalendarUtils.normalizeDate("2025年7月25日"))
    }

    @Test
    fun lunarMonthLengthsFollowTheLeapMonth() {
        // 2025 has a leap sixth month: in "sway" order it is the 7th month, 29 days; 七月 has 30.
        assertEquals(-6, ChineseCalendarHelper.getLeapMonth(2025))
        assertEquals("闰六", ChineseCalendarHelper.getMonthNamesWithLeap(-6)[6])
        assertEquals(29, ChineseCalendarHelper.daysInMonth(2025, 7, false))
        assertEquals(30, ChineseCalendarHelper.daysInMonth(2025, 8, false))
        // In 2024, month 2 asked for with the last argument true also has 29 days.
        assertEquals(29, ChineseCalendarHelper.daysInMonth(2024, 2, true))
    }
}
