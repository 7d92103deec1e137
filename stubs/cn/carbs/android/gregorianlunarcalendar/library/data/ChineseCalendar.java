// Stand-in for cn.carbs.android:GregorianLunarCalendar's ChineseCalendar (served by no registry):
// the two lunar-month statics chineseCalendar/ChineseCalendarHelper calls, on top of
// android.icu.util.ChineseCalendar. A lunar year is named by the Gregorian year it starts in.
package cn.carbs.android.gregorianlunarcalendar.library.data;

public final class ChineseCalendar {
    private ChineseCalendar() {
    }

    /** The leap month of the lunar year as a negative number (-4 for a leap fourth month), else 0. */
    public static int getMonthLeapByYear(int year) {
        android.icu.util.ChineseCalendar calendar = firstDay(year, 1, false);
        for (int i = 0; i < 13; i++, calendar.add(android.icu.util.ChineseCalendar.MONTH, 1)) {
            if (calendar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1) {
                return -(calendar.get(android.icu.util.ChineseCalendar.MONTH) + 1);
            }
        }
        return 0;
    }

    /** Days (29 or 30) of a lunar month, 1-12, negative for the leap month. */
    public static int daysInChineseMonth(int year, int month) {
        return firstDay(year, Math.abs(month), month < 0)
                .getActualMaximum(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
    }

    private static android.icu.util.ChineseCalendar firstDay(int year, int month, boolean leap) {
        android.icu.util.ChineseCalendar calendar = new android.icu.util.ChineseCalendar();
        calendar.clear();
        int cycleYear = year + 2636; // years since the cycle count began, from 0
        calendar.set(android.icu.util.ChineseCalendar.ERA, cycleYear / 60 + 1);
        calendar.set(android.icu.util.ChineseCalendar.YEAR, cycleYear % 60 + 1);
        calendar.set(android.icu.util.ChineseCalendar.MONTH, month - 1);
        calendar.set(android.icu.util.ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        calendar.set(android.icu.util.ChineseCalendar.DAY_OF_MONTH, 1);
        return calendar;
    }
}
