/*
 * Builds a one-node template whose body is a Lottie widget with an asset source. It then polls the
 * main looper until the animation view has a composition, and checks the composition's width and
 * the first event type reported to the data handler.
 */
package com.bytedance.adsdk.lottiecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.template.ViewTreeBuilder;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageManager;
import app.gestures.Trigger;
import app.widget.ActionHandler;
import app.widget.NodeData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LottieWidgetTest {
    @Test
    public void lottieWidgetLoadsAnimationFromAssets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The image manager singleton is set up with only a context before any template is built.
        ImageManager.getInstance().init(context, null, null);
        final List<Integer> events = new ArrayList<>();
        ViewTreeBuilder builder = new ViewTreeBuilder(context);
        // The handler records each event type that reaches onUGenEvent; widget events are ignored.
        builder.setDataHandler(new ActionHandler() {
            @Override
            public void onUGenEvent(NodeData event, Callback callback, Marker marker) {
                events.add(event.getEventType());
            }

            @Override
            public void onWidgetEvent(Component widget, String target, Trigger.Action action) {
            }
        });
        Component root = builder.buildFromTemplate(
                new JSONObject("{\"body\":{\"type\":\"Lottie\",\"src\":\"ugeno_dot.json\"}}"), new JSONObject(), null);
        LottieAnimationView view = (LottieAnimationView) root.getView();
        // The composition is not there right after building, so the loop sleeps 50 ms and drains
        // the main looper up to 100 times, about 5 seconds in all, and stops as soon as a
        // composition appears.
        for (int i = 0; i < 100 && view.getComposition() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the loop ran out, this fails with a clear assertion instead of a null dereference on
        // the next line.
        assertNotNull(view.getComposition());
        assertEquals(10, view.getComposition().getBounds().width());
        // The first recorded event type must be 21, the value this test expects from loading this
        // asset through the builder.
        assertEquals(21, (int) events.get(0));
    }
}
