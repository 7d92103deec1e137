// Part of the stand-in for com.haibin:calendarview (served by no registry): a small month of the
// year page, its day numbers in a seven-column grid under the month's name, each drawn through
// onDrawText. Named as calendar/YearAdapter calls it: setup(delegate), init(year, month) shows
// the month, measureSize(width, height) sets the cell size.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class YearView extends View {
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected CalendarViewDelegate delegate;
    protected int year;
    protected int month;
    protected int itemWidth;
    protected int itemHeight;
    private final List<Calendar> items = new ArrayList<>();
    private int firstColumn;

    public YearView(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF333333);
    }

    public void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void init(int year, int month) {
        this.year = year;
        this.month = month;
        items.clear();
        java.util.Calendar first = new java.util.GregorianCalendar(year, month - 1, 1);
        firstColumn = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        for (int day = 1; day <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); day++) {
            items.add(delegate.day(year, month, day));
        }
        invalidate();
    }

    public void measureSize(int width, int height) {
        itemWidth = width / 7;
        itemHeight = height / 7;
        invalidate();
    }

    /** Draws one day of the month with its cell's top-left corner at (x, y). */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y);

    @Override
    protected void onDraw(Canvas canvas) {
        // The month name is fixed text here; the library draws it through the subclass's
        // onDrawMonth.
        canvas.drawText(month + "月", itemWidth * 3.5f, itemHeight * 0.7f, textPaint);
        for (int i = 0; i < items.size(); i++) {
            int cell = firstColumn + i;
            onDrawText(canvas, items.get(i), cell % 7 * itemWidth, (cell / 7 + 1) * itemHeight);
        }
    }
}
