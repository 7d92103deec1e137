package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.widget.TextView;

/**
 * The TextView the text widgets render into.
 */
public class UGTextView extends TextView {
    /**
     * Adds no behaviour over TextView; it is the view type TextWidget creates.
     */
    public UGTextView(Context context) {
        super(context);
    }
}
