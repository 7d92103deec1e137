/*
 * Text component: setAttribute parses text, colour, size and line count into fields, and initView
 * copies them onto a UGTextView after the base setup.
 */
package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.util.TypedValue;

import com.bytedance.adsdk.ugeno.core.Component;

import util.ColorParser;
import util.ParseUtils;

/**
 * "Text" component: text, textColor, textSize (sp) and lines.
 */
public class TextWidget extends Component<UGTextView> {
    public String text;
    public int textColor = 0xFF000000;
    public float textSize = 14;
    public int lines;

    public TextWidget(Context context) {
        super(context);
    }

    @Override
    public UGTextView createView() {
        return new UGTextView(context);
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        // A null name throws here, since a Java switch on a null String does; the base call has
        // already run by then.
        switch (name) {
            case "text":
                text = value;
                break;
            case "textColor":
                textColor = ColorParser.parseColor(value);
                break;
            case "textSize":
                // The second arguments, 14 and 0, match the field defaults.
                textSize = ParseUtils.parseFloat(value, 14);
                break;
            case "lines":
                lines = ParseUtils.parseInt(value, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        view.setText(text);
        view.setTextColor(textColor);
        // The size is in sp, so 14 scales with the user's font setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // With lines at 0 or less, the TextView keeps its own line limit.
        if (lines > 0) {
            view.setMaxLines(lines);
        }
    }
}
