// Part of the stand-in for com.haibin:calendarview (served by no registry): the settings and state
// a CalendarView shares with its month and year views (month and year view classes, row height,
// the shown month, the selected day, the select listener). Named as calendar/YearAdapter calls it.
package com.haibin.calendarview;

import android.content.Context;

public final class CalendarViewDelegate {
    Class<?> monthViewClass;
    String yearViewClassPath;
    final int itemHeight;
    int showYear;
    int showMonth;
    Calendar selected;
    CalendarView.OnCalendarSelectListener listener;

    CalendarViewDelegate(Context context) {
        // Fixed at 56dp; the library reads this height from the view's XML attributes, with 56dp
        // only as the default.
        itemHeight = (int) (56 * context.getResources().getDisplayMetrics().density + 0.5f);
        showYear = getCurYear();
        showMonth = getCurMonth();
    }

    /** The class path of the year view, empty for DefaultYearView. */
    public String getYearViewClassPath() {
        return yearViewClassPath;
    }

    /** The year view class, or null when the path names none. */
    public Class<?> getYearViewClass() {
        try {
            return Class.forName(yearViewClassPath);
        } catch (Exception e) {
            return null;
        }
    }

    static int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    static int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    static int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The day with its page flags: today, and whether it lies in the shown month. */
    Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.of(year, month, day);
        calendar.currentDay = year == getCurYear() && month == getCurMonth() && day == getCurDay();
        calendar.currentMonth = year == showYear && month == showMonth;
        return calendar;
    }
}
