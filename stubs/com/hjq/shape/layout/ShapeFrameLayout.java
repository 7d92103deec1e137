// Stand-in for com.hjq:shapeview's ShapeFrameLayout (served by no registry): the evaluation
// dialog's "yes" panel. Written from its users (lv_dialog_evaluation and its binding): a plain
// FrameLayout inflated from XML; its shape attributes are not read.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeFrameLayout extends FrameLayout {
    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
