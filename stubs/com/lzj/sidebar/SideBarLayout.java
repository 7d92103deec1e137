// Stand-in for the com.lzj SideBarLayout A-Z index bar (served by no registry), written from its
// callers (LvChooseBrandFragment, fragment_lv_choose_brand): a column of letters A-Z and #; touching
// one highlights it and tells the listener (OnSideBarLayoutListener.onSideBarScrollUpdateItem(word));
// OnItemScrollUpdateText(word) highlights the letter of the list's first visible row.
package com.lzj.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SideBarLayout extends LinearLayout {
    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnSideBarLayoutListener listener;
    private String selected;

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String word : WORDS) {
            TextView tv = new TextView(context);
            tv.setText(word);
            tv.setTag(word);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(11);
            tv.setTextColor(Color.DKGRAY);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    /** The letter under the touch, or null outside the bar. */
    public String wordAt(float y) {
        if (getHeight() <= 0) return null;
        int i = (int) (y / getHeight() * WORDS.length);
        return (i < 0 || i >= WORDS.length) ? null : WORDS[i];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String word = wordAt(event.getY());
        if (word != null && !word.equals(selected)) {
            OnItemScrollUpdateText(word);
            if (listener != null) listener.onSideBarScrollUpdateItem(word);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) selected = null;
        return true;
    }

    /** Highlights word (null clears). */
    public void OnItemScrollUpdateText(String word) {
        selected = word;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean on = tv.getTag().equals(word);
            tv.setTextColor(on ? Color.rgb(0x24, 0x8A, 0xFF) : Color.DKGRAY);
        }
    }

    public String getSelectedWord() {
        return selected;
    }
}
