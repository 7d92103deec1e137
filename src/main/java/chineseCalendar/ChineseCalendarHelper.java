/*
 * Works with lunar months in two numberings: lunar months, where a leap month is the negative of
 * the month it repeats, and sway months, which count the months of a year in order with the leap
 * month placed right after its base month. Conversions between them use the year's leap month from
 * ChineseCalendar, which also supplies lunar month lengths, while solar month lengths come from
 * GregorianCalendar. It also gives Chinese names for months, days and digit strings.
 */
package chineseCalendar;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * 1、 中文数字转换 <br>
 * 2、 农历闰月处理相关
 *
 */
public class ChineseCalendarHelper {

    /**
     * 中文数字常量 0-9
     */
    public static final String[] chineseDigits = {
            "零", "一", "二", "三", "四", "五", "六", "七", "八", "九"
    };

    /**
     * 中文数字的月份名称 12个
     */
    public static final String[] chineseMonthNames = {
            "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"
    };

    /**
     * 中文数字日期名称
     */
    public static final String[] chineseDayNames = {
            "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"
    };


    /**
     * 缓存带闰月的月份名称数组，以闰月月份的绝对值作为key
     */
    public static HashMap<Integer, String[]> leapMonthCache = new HashMap<>();

    /**
     * 获取 某月的天数
     * @param years 年份
     * @param monthSway 月份，农历时为蜀藕月份，从1开始
     * @param isSolarCalendar 是否使用阳历计算
     */
    public static int daysInMonth(int years,int monthSway,boolean isSolarCalendar) {
        // Solar months are 1-based; lunar months are given in the sway numbering.
        if (isSolarCalendar) {
            return getGregorianDaysInMonth(years,monthSway);
        }else{
            return getChineseDaysInMonthSway(years,monthSway);
        }
    }

    /**
     * 把中国农历月份转换成蜀藕月份，蜀藕月份是把闰月排在其所闰月份之后的顺序月份
     * @param chineseMonth 中国农历月份，-12到12，负数代表闰月
     * @param monthLeap 中国农历闰月月份，-12到0
     */
    public static int toMonthSway(int chineseMonth, int monthLeap) {
        if (monthLeap > 0) {
            throw new IllegalArgumentException("convertChineseMonthToMonthSway monthLeap should be in range of [-12, 0]");
        }
        if (monthLeap == 0) {
            return chineseMonth;
        }
        // With monthLeap -4, the leap month -4 becomes 5, months up to 4 stay the same and month 5
        // becomes 6.
        return (chineseMonth == monthLeap ? (-chineseMonth + 1) : (chineseMonth < -monthLeap + 1 ? chineseMonth : chineseMonth + 1));
    }

    /**
     * 把中国闰年蜀藕的月份转换成中国农历月份
     * @param monthSway 蜀藕月份
     * @param monthLeap 中国农历闰月月份，-12到0
     */
    public static int swayToChineseMonth(int monthSway, int monthLeap) {
        if (monthLeap > 0) {
            throw new IllegalArgumentException("convertChineseMonthToMonthSway monthLeap should be in range of [-12, 0]");
        }
        if (monthLeap == 0) {
            return monthSway;
        }
        // Inverse of toMonthSway; with monthLeap -4, sway 4 stays 4, sway 5 becomes -4 and sway 13
        // becomes 12.
        return (monthSway == (-monthLeap + 1) ? monthLeap : (monthSway < (-monthLeap + 1) ? monthSway : monthSway - 1));
    }

    /**
     * 把中国闰年蜀藕的月份转换成中国农历月份
     * @param monthSway 蜀藕月份
     * @param years 年份，用于获取闰月
     */
    public static int swayToChineseMonthByYear(int monthSway, int years) {
        return swayToChineseMonth(monthSway, getLeapMonth(years));
    }

    /**
     * 获取有闰月的12个月月份结果
     * @param leapMonth 闰月月份数，-12到0. 如果等于0就是普通12个月结果
     */
    public static String[] getMonthNamesWithLeap(int leapMonth) {
        // 关于月数的约束
        if (leapMonth == 0) return chineseMonthNames;
        if (leapMonth < -12 || leapMonth > 0)
            throw new IllegalArgumentException("month should be in range of [-12, 0]");

        int monthLeapCopy = Math.abs(leapMonth);
        // Cached arrays are returned as they are, so a caller changing one changes every later
        // result for that leap month; the same holds for chineseMonthNames when leapMonth is 0.
        String[] monthNamesWithLeapYearResults = leapMonthCache.get(monthLeapCopy);
        if (monthNamesWithLeapYearResults != null && monthNamesWithLeapYearResults.length == 13) {
            return monthNamesWithLeapYearResults;
        }

        monthNamesWithLeapYearResults = new String[13];
        // For leapMonth -4, names one to four go to slots 0-3, the leap name for four to slot 4,
        // and names five to twelve to slots 5-12.
        System.arraycopy(chineseMonthNames, 0, monthNamesWithLeapYearResults, 0, monthLeapCopy);
        // 设置插入的闰月名称和月份名称
        monthNamesWithLeapYearResults[monthLeapCopy] = "闰" + getChineseMonthName(monthLeapCopy);
        // 补充剩下还没赋值的位置
        System.arraycopy(chineseMonthNames, monthLeapCopy, monthNamesWithLeapYearResults, monthLeapCopy + 1, chineseMonthNames.length - monthLeapCopy);
        leapMonthCache.put(monthLeapCopy, monthNamesWithLeapYearResults);
        return monthNamesWithLeapYearResults;
    }


    /**
     * 获取中文月份
     *
     * @param month 中文月份数字，1-12  1代表1月，2代表2月
     */
    public static String getChineseMonthName(int month) {
        if (month <= 0 || month >= 13)
            throw new IllegalArgumentException("month should be in range of [1, 12] month is " + month);
        return chineseMonthNames[month - 1];
    }

    /**
     * 获取中文日期
     *
     * @param day 日期数字，1-30  1代表初一，2代表初二
     */
    public static String getChineseDayName(int day) {
        if (day <= 0 || day >= 31)
            throw new IllegalArgumentException("day should be in range of [1, 30] day is " + day);
        return chineseDayNames[day - 1];
    }


    /**
     * 将阿拉伯数字逐位转换为中文数字。例如，123 → 一二三，非正数返回空字符串
     *
     * @param decimal 阿拉伯数字
     * @return 中文汉字
     */
    public static String toChineseNumber(int decimal) {
        StringBuilder builder = new StringBuilder();
        // Builds from the lowest digit by inserting at the front: 105 inserts 五, then 零, then 一,
        // giving 一零五; zero and negatives give an empty string.
        for (; decimal > 0; decimal /= 10) {
            int digit = decimal % 10;
            builder.insert(0, chineseDigits[digit]);
        }
        return builder.toString();
    }


    /**
     * 获取某年闰月
     */
    public static int getLeapMonth(int years) {
        // The result feeds the sway conversions, which reject values above 0.
        return ChineseCalendar.getMonthLeapByYear(years);
    }

    /**
     * 获取阳历 某年某月的天数
     */
    public static int getGregorianDaysInMonth(int years, int months) {
        // Calendar months are 0-based, so month m with day 0 rolls back to the last day of 1-based
        // month m: (2024, 2, 0) becomes 29 February, giving 29.
        GregorianCalendar gregorianCalendar = new GregorianCalendar(years, months, 0);;
        return gregorianCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取中国农历 某年某月的天数
     * @param months 月份，如果是闰月的话，就用负数代表
     */
    public static int getChineseDaysInMonth(int years, int months) {
        return ChineseCalendar.daysInChineseMonth(years,months);
    }

    /**
     * 获取中国农历 某年某月的天数
     * @param months 蜀藕月份
     */
    public static int getChineseDaysInMonthSway(int years, int months) {
        // The sway month is turned into a lunar month using that year's leap month before the
        // library lookup.
        return ChineseCalendar.daysInChineseMonth(years, swayToChineseMonth(months, getLeapMonth(years)));
    }

}
