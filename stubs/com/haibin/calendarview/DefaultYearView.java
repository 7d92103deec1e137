// Part of the stand-in for com.haibin:calendarview (served by no registry): the year page's month
// when no other year view class is set; it writes each day's number, today in red.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public class DefaultYearView extends YearView {
    public DefaultYearView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y) {
        textPaint.setColor(calendar.isCurrentDay() ? 0xFFFF0000 : 0xFF333333);
        canvas.drawText(String.valueOf(calendar.getDay()), x + itemWidth / 2f, y + itemHeight * 0.7f, textPaint);
        textPaint.setColor(0xFF333333);
    }
}
