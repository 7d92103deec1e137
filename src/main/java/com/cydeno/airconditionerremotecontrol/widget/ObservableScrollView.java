/*
 * NestedScrollView that forwards each scroll change to one optional listener.
 * computeScrollDeltaToGetChildRectOnScreen always returns 0, so the view never auto-scrolls to
 * bring a child rectangle on screen. touchSlop is read in both constructors.
 */
package com.cydeno.airconditionerremotecontrol.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import listener.ScrollViewListener;

public class ObservableScrollView extends NestedScrollView {
    public int touchSlop;
    public ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the new offsets already applied.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
