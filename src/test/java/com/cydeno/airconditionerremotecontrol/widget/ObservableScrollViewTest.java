/*
 * Builds an ObservableScrollView the way the layout inflater does and gives it 1000 px of content
 * in a 200 px viewport, so it has room to scroll. It then checks that scrollTo reports the new and
 * the old vertical offsets to the listener.
 */
package com.cydeno.airconditionerremotecontrol.widget;

import static org.junit.Assert.assertArrayEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObservableScrollViewTest {

    @Test
    public void inflatedScrollViewReportsScrollsToItsListener() throws Exception {
        // The layout inflater's own step for a tag: the view's class built from the tag's attributes.
        ObservableScrollView view = (ObservableScrollView) LayoutInflater.from(RuntimeEnvironment.getApplication()).createView(
                RuntimeEnvironment.getApplication(), ObservableScrollView.class.getName(), null, Robolectric.buildAttributeSet().build());
        View content = new View(view.getContext());
        content.setMinimumHeight(1000);
        view.addView(content, new ViewGroup.LayoutParams(100, 1000));
        // Measuring and laying out gives the view its 200 px height. The scroll range is then 1000
        // - 200 = 800, so 300 fits without clamping.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 200);
        int[] seen = new int[2];
        // The listener stores y and oldy in an array because a Java lambda cannot assign local
        // ints.
        view.setScrollViewListener((v, x, y, oldx, oldy) -> {
            seen[0] = y;
            seen[1] = oldy;
        });
        view.scrollTo(0, 300);
        assertArrayEquals(new int[] {300, 0}, seen);
    }
}
