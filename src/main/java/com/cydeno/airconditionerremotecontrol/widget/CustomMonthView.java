/*
 * Custom month grid for the CalendarView library that draws each day cell. It draws a selection
 * circle, a grey circle behind today, a scheme badge in the top-right corner, an indicator dot
 * near the bottom, the day number and a lunar, solar-term or festival line beneath it.
 * onPreviewHook derives circleRadius and the solar-term text size from the cell size and the
 * inherited lunar paint. The draw methods then read those values. The inherited text paints are
 * shared by all cells, so onDrawText recolours them on every call before choosing one.
 */
package com.cydeno.airconditionerremotecontrol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {
    public int circleRadius;
    public Paint schemeTextPaint = new Paint();
    public Paint solarTermPaint = new Paint();
    public Paint todayPaint = new Paint();
    public Paint todayCirclePaint = new Paint();
    public Paint schemeDotPaint = new Paint();
    public float schemeDotRadius;
    public int schemeDotMargin;
    public float indicatorRadius;
    public float schemeTextOffsetY;

    public CustomMonthView(Context context) {
        super(context);
        schemeTextPaint.setTextSize(dpToPx(context, 8));
        schemeTextPaint.setColor(Color.WHITE);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        solarTermPaint.setColor(0xFFFFA857);
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);

        // 绘制scheme背景圆点
        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setStyle(Paint.Style.FILL);
        schemeDotPaint.setTextAlign(Paint.Align.CENTER);
        schemeDotPaint.setFakeBoldText(true);
        schemeDotPaint.setColor(Color.WHITE);

        todayCirclePaint.setAntiAlias(true);
        todayCirclePaint.setStyle(Paint.Style.FILL);
        todayCirclePaint.setColor(0xffeaeaea);

        todayPaint.setAntiAlias(true);
        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setTextAlign(Paint.Align.CENTER);
        todayPaint.setColor(Color.RED);

        // The dp values are converted once here, so the badge and dot sizes stay fixed even if the
        // cell size changes.
        schemeDotRadius = dpToPx(getContext(), 7);
        schemeDotMargin = dpToPx(getContext(), 3);
        indicatorRadius = dpToPx(context, 2);
        // schemeDotPaint never gets a text size, so these metrics come from its default size, not
        // from schemeTextPaint's 8dp.
        Paint.FontMetrics fontMetrics = schemeDotPaint.getFontMetrics();
        schemeTextOffsetY = schemeDotRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
                + dpToPx(getContext(), 1);
    }

    /**
     * 将dp转为px
     *
     * @param context
     *            context
     * @param dpValue
     *            值
     * @return px
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 7dp at density
        // 2.75 is 19.25, which becomes 19.75 and then 19.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The solar-term text size follows mCurMonthLunarTextPaint's text size, so this must run again whenever that
     * size changes.
     */
    @Override
    public void onPreviewHook() {
        // 这里更改农历字体大小
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Dividing before multiplying loses the remainder. For a 100x95 cell, 95 / 11 = 8, and 8 *
        // 5 gives a radius of 40.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // 选中时小圆点为白色，否则为灰色
        if (isSelected(calendar)) {
            // todayPaint is recoloured on every call because one paint serves every cell's
            // indicator dot.
            todayPaint.setColor(Color.WHITE);
        } else {
            todayPaint.setColor(Color.GRAY);
        }
        // Horizontally centred in the cell and placed three margins above its bottom edge.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - schemeDotMargin * 3, indicatorRadius, todayPaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The date text baseline is mTextBaseLine + top, which places it one sixth of mItemHeight above
        // where it would be from y.
        int top = y - mItemHeight / 6;

        // 若 月视图 item 为今天、且不为选中状态
        if (calendar.isCurrentDay() && !isSelected) {
            // 在这里设置今天的不选中的背景样式
            canvas.drawCircle(cx, cy, circleRadius, todayCirclePaint);
        }

        // 画一个点，表示这一天有记事
        if (hasScheme) {
            // 画scheme背景圆圈
            canvas.drawCircle(
                    x + mItemWidth - schemeDotMargin - schemeDotRadius / 2,
                    y + schemeDotMargin + schemeDotRadius,
                    schemeDotRadius,
                    schemeDotPaint);

            // 绘制 scheme 内容
            schemeTextPaint.setColor(calendar.getSchemeColor());
            // schemeTextPaint keeps the default left alignment, so the text begins one radius left
            // of the right margin, half a radius left of the badge centre.
            canvas.drawText(
                    calendar.getScheme(),
                    x + mItemWidth - schemeDotMargin - schemeDotRadius,
                    y + schemeDotMargin + schemeTextOffsetY,
                    schemeTextPaint);
        }

        // draw date text
        final int weekendColor = 0xFF999999;
        final int workdayColor = 0xFFE1E1E1;
        // Weekend days of the shown month get grey for all six inherited paints. Every other cell
        // gets dark current-month text and light other-month text, so no colour carries over from
        // the previous cell.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(weekendColor);
            mCurMonthLunarTextPaint.setColor(weekendColor);
            mSchemeTextPaint.setColor(weekendColor);
            mSchemeLunarTextPaint.setColor(weekendColor);
            mOtherMonthLunarTextPaint.setColor(weekendColor);
            mOtherMonthTextPaint.setColor(weekendColor);
        } else {
            mCurMonthTextPaint.setColor(0xFF333333);
            mCurMonthLunarTextPaint.setColor(0xFF333333);
            mSchemeTextPaint.setColor(0xFF333333);
            mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
            mOtherMonthTextPaint.setColor(workdayColor);
            mOtherMonthLunarTextPaint.setColor(workdayColor);
        }

        Paint pureSolarTermPaint;

        // Only the current-month lunar paint turns blue. It is used in the default branch for a
        // current-month, non-today day without a solar term. The colour is reset on the next call.
        if (!calendar.getGregorianFestival().isEmpty() || !calendar.getTraditionFestival().isEmpty()) {
            // 画节日，制定绘制颜色
            mCurMonthLunarTextPaint.setColor(0xFF5765FF);
        }

        // The integer division drops the remainder, e.g. an mItemHeight of 95 adds 9.
        float baselineY = mTextBaseLine + y + mItemHeight / 10;
        String dayText = String.valueOf(calendar.getDay());
        // Branch precedence: the selected state wins over a scheme, and a scheme wins over the
        // plain styling.
        if (isSelected) {
            // 如果是选中状态
            canvas.drawText(dayText, cx, mTextBaseLine + top, mSelectTextPaint);
            // 改变底部 LunarDayTextPaint 的颜色
            canvas.drawText(calendar.getLunar(), cx, baselineY, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            // 如果有记事
            // 设置月份公历的背景样式
            canvas.drawText(
                    dayText,
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            // 设置月份农历的背景样式
            String lunarText = calendar.getLunar();
            // TextUtils.isEmpty is also true for null, so a missing solar term falls back to the
            // scheme lunar paint.
            if (TextUtils.isEmpty(calendar.getSolarTerm())) {
                // 普通农历字体大小
                pureSolarTermPaint = mSchemeLunarTextPaint;
            } else {
                // 节气的样式
                pureSolarTermPaint = solarTermPaint;
            }
            canvas.drawText(lunarText, cx, baselineY, pureSolarTermPaint);
        } else {
            // 默认情况
            // 按今天、当前月、其他月选择日期文字的画笔

            canvas.drawText(
                    dayText,
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            String lunarText = calendar.getLunar();
            // Paint priority for the lunar line: today, then other-month days, then plain
            // current-month days, and solar-term days last.
            if (calendar.isCurrentDay()) {
                // 今天不同的背景
                pureSolarTermPaint = mCurDayLunarTextPaint;
            } else if (!calendar.isCurrentMonth()) {
                // 不在当前月的画笔
                pureSolarTermPaint = mOtherMonthLunarTextPaint;
            } else if (TextUtils.isEmpty(calendar.getSolarTerm())) {
                // 是否是节气，那么就绘制不同的 条目
                pureSolarTermPaint = mCurMonthLunarTextPaint;
            } else {
                pureSolarTermPaint = solarTermPaint;
            }
            canvas.drawText(lunarText, cx, baselineY, pureSolarTermPaint);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Uses the same centre and radius as today's background circle, so selecting today covers
        // that grey circle.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSelectedPaint);
        return true;
    }
}
