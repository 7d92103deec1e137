package com.cydeno.airconditionerremotecontrol.utils

import android.icu.util.ChineseCalendar
import chineseCalendar.ChineseCalendarHelper

/**
 * The lunar date of a Gregorian day as "<lunar year>年<month>月<day>", e.g. 2026-02-17 gives
 * "2026年正月初一"; a leap month reads "闰" before its name.
 */
class CalendarTimeText(private val calendar: java.util.Calendar) {

    override fun toString(): String {
        val lunar = ChineseCalendar(calendar.time)
        val leap = if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        return "${lunar.get(ChineseCalendar.EXTENDED_YEAR) - 2637}年" + leap +
            monthNames[lunar.get(ChineseCalendar.MONTH)] + "月" +
            ChineseCalendarHelper.getChineseDayName(lunar.get(ChineseCalendar.DAY_OF_MONTH))
    }

    private companion object {
        val monthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    }
}
