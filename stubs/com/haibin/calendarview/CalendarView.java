// Stand-in for com.haibin:calendarview's CalendarView (the library is served by no registry): shows
// one month page (the MonthView class given to setMonthView), keeps the selected day, tells the
// select listener, turns months and jumps to a date or to today. Written from its callers:
// utils/CalendarUtils.kt, the calendar layout and binding, moudle/calendar/CalendarFragment.kt.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    private final CalendarViewDelegate delegate;
    private MonthView monthView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new CalendarViewDelegate(context);
        delegate.selected = delegate.day(getCurYear(), getCurMonth(), getCurDay());
    }

    public int getCurYear() {
        return CalendarViewDelegate.getCurYear();
    }

    public int getCurMonth() {
        return CalendarViewDelegate.getCurMonth();
    }

    public int getCurDay() {
        return CalendarViewDelegate.getCurDay();
    }

    /** Draws the month through this MonthView subclass, which needs a (Context) constructor. */
    public void setMonthView(Class<? extends MonthView> cls) {
        try {
            monthView = cls.getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalArgumentException(cls + " needs a public (Context) constructor", e);
        }
        delegate.monthViewClass = cls;
        removeAllViews();
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView.setup(delegate);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        delegate.listener = listener;
    }

    public Calendar getSelectedCalendar() {
        return delegate.selected;
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    /** Shows the month of the day (month 1-12) and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    /** Shows the month before (-1) or after (1) the shown one, selecting today there or its 1st. */
    void turnMonth(int step) {
        java.util.Calendar first = new java.util.GregorianCalendar(delegate.showYear, delegate.showMonth - 1 + step, 1);
        int year = first.get(java.util.Calendar.YEAR);
        int month = first.get(java.util.Calendar.MONTH) + 1;
        boolean now = year == getCurYear() && month == getCurMonth();
        select(year, month, now ? getCurDay() : 1, false);
    }

    void select(int year, int month, int day, boolean isClick) {
        delegate.showYear = year;
        delegate.showMonth = month;
        delegate.selected = delegate.day(year, month, day);
        if (monthView != null) {
            monthView.setup(delegate);
        }
        if (delegate.listener != null) {
            delegate.listener.onCalendarSelect(delegate.selected, isClick);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
