// Part of the stand-in for com.haibin:calendarview (served by no registry): fills a day's lunar
// text, festivals and solar term. Lunar dates come from android.icu.util.ChineseCalendar; solar
// terms from the sun's apparent longitude (low-precision solar formula) at China midnight.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

final class LunarCalendar {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月",
            "九月", "十月", "冬月", "腊月"};
    private static final String[] DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八",
            "初九", "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    /** Index k is the term at solar longitude 15 * k degrees. */
    private static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑",
            "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒",
            "大寒", "立春", "雨水", "惊蛰"};
    private static final String[][] GREGORIAN = {{"0101", "元旦"}, {"0214", "情人节"}, {"0308", "妇女节"},
            {"0312", "植树节"}, {"0401", "愚人节"}, {"0501", "劳动节"}, {"0504", "青年节"}, {"0601", "儿童节"},
            {"0701", "建党节"}, {"0801", "建军节"}, {"0910", "教师节"}, {"1001", "国庆节"}, {"1224", "平安夜"},
            {"1225", "圣诞节"}};
    private static final String[][] TRADITION = {{"0101", "春节"}, {"0115", "元宵节"}, {"0505", "端午节"},
            {"0707", "七夕"}, {"0715", "中元节"}, {"0815", "中秋节"}, {"0909", "重阳节"}, {"1208", "腊八节"}};

    private LunarCalendar() {
    }

    static void fill(Calendar calendar) {
        ChineseCalendar lunar = new ChineseCalendar(
                new GregorianCalendar(calendar.year, calendar.month - 1, calendar.day, 12, 0).getTime());
        int month = lunar.get(ChineseCalendar.MONTH) + 1;
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        calendar.gregorianFestival = find(GREGORIAN, calendar.month, calendar.day);
        calendar.traditionFestival = leap ? "" : find(TRADITION, month, day);
        if (!leap && month == 12 && day == lunar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)) {
            calendar.traditionFestival = "除夕";
        }
        calendar.solarTerm = solarTerm(calendar.year, calendar.month, calendar.day);
        String dayText = day == 1 ? (leap ? "闰" : "") + MONTHS[month - 1] : DAYS[day - 1];
        calendar.lunar = !calendar.traditionFestival.isEmpty() ? calendar.traditionFestival
                : !calendar.gregorianFestival.isEmpty() ? calendar.gregorianFestival
                : !calendar.solarTerm.isEmpty() ? calendar.solarTerm : dayText;
    }

    private static String find(String[][] table, int month, int day) {
        String key = String.format(java.util.Locale.ROOT, "%02d%02d", month, day);
        for (String[] row : table) {
            if (row[0].equals(key)) {
                return row[1];
            }
        }
        return "";
    }

    /** The term whose longitude the sun reaches during this day in China time (UTC+8), or "". */
    private static String solarTerm(int year, int month, int day) {
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        long jdn = day + (153 * m + 2) / 5 + 365L * y + y / 4 - y / 100 + y / 400 - 32045;
        double start = jdn - 0.5 - 8 / 24.0;
        int before = (int) Math.floor(sunLongitude(start) / 15);
        int after = (int) Math.floor(sunLongitude(start + 1) / 15);
        return before == after ? "" : TERMS[after % 24];
    }

    /** The sun's apparent ecliptic longitude in degrees [0, 360) at Julian day jd. */
    private static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double mean = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double center = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(mean)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * mean) + 0.000289 * Math.sin(3 * mean);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double longitude = l0 + center - 0.00569 - 0.00478 * Math.sin(omega);
        return ((longitude % 360) + 360) % 360;
    }
}
