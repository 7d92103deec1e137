// Part of the stand-in for com.haibin:calendarview (served by no registry): one month page, six
// weeks of seven days from Sunday, drawn through the subclass's hooks (as widget/CustomMonthView
// overrides them): onPreviewHook sizes, onDrawSelected the selection, onDrawScheme a scheme,
// onDrawText the texts. A tap selects a day; a sideways fling turns the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    /** Current month day text. */
    protected Paint mCurMonthTextPaint = paint(0xFF333333, 16);
    /** Other month day text. */
    protected Paint mOtherMonthTextPaint = paint(0xFFE1E1E1, 16);
    /** Current month lunar text. */
    protected Paint mCurMonthLunarTextPaint = paint(0xFF979797, 10);
    /** Selected lunar text. */
    protected Paint mSelectedLunarTextPaint = paint(0xFFFFFFFF, 10);
    /** Other month lunar text. */
    protected Paint mOtherMonthLunarTextPaint = paint(0xFFE1E1E1, 10);
    /** Scheme lunar text. */
    protected Paint mSchemeLunarTextPaint = paint(0xFF979797, 10);
    /** Selected day background. */
    protected Paint mSelectedPaint = paint(0xFF248AFF, 0);
    /** Scheme day text. */
    protected Paint mSchemeTextPaint = paint(0xFF333333, 16);
    /** Selected day text. */
    protected Paint mSelectTextPaint = paint(0xFFFFFFFF, 16);
    /** Today's day text. */
    protected Paint mCurDayTextPaint = paint(0xFFFF0000, 16);
    /** Today's lunar text. */
    protected Paint mCurDayLunarTextPaint = paint(0xFFFF0000, 10);
    /** Cell width and height. */
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of the day text from a cell's top. */
    protected float mTextBaseLine;

    CalendarViewDelegate delegate;
    final List<Calendar> items = new ArrayList<>();
    private final GestureDetector gestures;

    public MonthView(Context context) {
        super(context);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar calendar = dayAt(e.getX(), e.getY());
                if (calendar != null) {
                    ((CalendarView) getParent()).select(calendar.year, calendar.month, calendar.day, true);
                }
                return calendar != null;
            }

            // In the library months turn by paging a ViewPager; here a sideways fling on the page
            // itself asks the parent to turn.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) {
                    return false;
                }
                ((CalendarView) getParent()).turnMonth(vx < 0 ? 1 : -1);
                return true;
            }
        });
    }

    private Paint paint(int color, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    /** Lays out the shown month: the days before the 1st back to Sunday, then up to 42 days. */
    void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        items.clear();
        java.util.Calendar day = new java.util.GregorianCalendar(delegate.showYear, delegate.showMonth - 1, 1);
        // Weeks always start on Sunday here; the library lets the view pick Sunday, Monday or
        // Saturday as the first day.
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            items.add(delegate.day(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                    day.get(java.util.Calendar.DAY_OF_MONTH)));
        }
        requestLayout();
        invalidate();
    }

    /** Whether the day is the selected one. */
    protected boolean isSelected(Calendar calendar) {
        return delegate != null && calendar.equals(delegate.selected);
    }

    /** Called after the cell sizes change, before drawing. */
    public void onPreviewHook() {
    }

    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    Calendar dayAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0 || x < 0 || y < 0) {
            return null;
        }
        int index = (int) (y / mItemHeight) * 7 + Math.min(6, (int) (x / mItemWidth));
        return index < items.size() ? items.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), delegate == null ? 0 : 6 * delegate.itemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        mItemHeight = h / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            boolean selected = isSelected(calendar);
            boolean drawScheme = calendar.hasScheme();
            if (selected) {
                drawScheme &= onDrawSelected(canvas, calendar, x, y, calendar.hasScheme());
            }
            if (drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, calendar.hasScheme(), selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return gestures.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
