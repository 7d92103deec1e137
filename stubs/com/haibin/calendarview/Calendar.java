// Stand-in for com.haibin:calendarview's day model (the library is served by no registry):
// one Gregorian day of a month page with its lunar text, festivals and solar term, and whether it
// is today and in the page's month. Written from the callers in widget/CustomMonthView.java,
// utils/CalendarUtils.kt and moudle/calendar/CalendarFragment.kt.
package com.haibin.calendarview;

import java.io.Serializable;

public final class Calendar implements Serializable {
    int year;
    int month;
    int day;
    boolean currentMonth;
    boolean currentDay;
    String lunar = "";
    String gregorianFestival = "";
    String traditionFestival = "";
    String solarTerm = "";
    String scheme;
    int schemeColor;

    public Calendar() {
    }

    /** A day of the given Gregorian date, month 1-12, with its lunar text, festivals and term. */
    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        LunarCalendar.fill(calendar);
        return calendar;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isWeekend() {
        int week = new java.util.GregorianCalendar(year, month - 1, day).get(java.util.Calendar.DAY_OF_WEEK);
        return week == java.util.Calendar.SATURDAY || week == java.util.Calendar.SUNDAY;
    }

    /** The text under the day number: festival, solar term, else the lunar day (month name on day 1). */
    public String getLunar() {
        return lunar;
    }

    public String getGregorianFestival() {
        return gregorianFestival;
    }

    public String getTraditionFestival() {
        return traditionFestival;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month
                && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
