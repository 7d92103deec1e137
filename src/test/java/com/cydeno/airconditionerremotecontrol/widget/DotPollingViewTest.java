package com.cydeno.airconditionerremotecontrol.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import com.cydeno.airconditionerremotecontrol.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DotPollingViewTest {

    /**
     * createView runs the constructor that takes an AttributeSet, which is the path inflation from
     * XML takes.
     */
    @Test
    public void inflatedDotsTakeTheirAttributesAndTheSelectionMovesOn() throws Exception {
        // The layout inflater's own step for a tag: the view's class built from the tag's attributes.
        DotPollingView view = (DotPollingView) LayoutInflater.from(RuntimeEnvironment.getApplication()).createView(
                RuntimeEnvironment.getApplication(), DotPollingView.class.getName(), null, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dotP_dot_count, "4")
                .addAttribute(R.attr.dotP_dot_radius, "2px")
                .addAttribute(R.attr.dotP_dot_max_radius, "4px")
                .addAttribute(R.attr.dotP_dot_spacing, "3px")
                .addAttribute(R.attr.dotP_dot_size_change_rate, "1.0")
                .build());
        // No colour attribute is given, so this is the view's default colour.
        assertEquals(0xFFCCCCCC, view.color);

        // UNSPECIFIED lets the view report its own size from the dot attributes.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // 4 dots of 4px, 3 gaps of 3px, and room for the grown dot.
        assertEquals(29, view.getMeasuredWidth());
        // Width is 4 × 4 + 3 × 3 + 4 = 29, where the extra 4 is the grown dot's diameter 8 less
        // its normal 4. Height is the grown diameter, 2 × 4 = 8.
        assertEquals(8, view.getMeasuredHeight());

        // The selected dot grows for two frames and shrinks for two, then the next one is selected.
        Canvas canvas = new Canvas(Bitmap.createBitmap(29, 8, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 4; frame++) {
            view.draw(canvas);
        }
        // Four frames move the selection from dot 0 to dot 1.
        assertEquals(1, view.currentIndex);
    }
}
