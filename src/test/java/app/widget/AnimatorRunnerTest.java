/*
 * Parses a JSON animation config with two animators played in sequence and runs it on a
 * component's view. It then advances the main looper's clock past the end to check the final alpha
 * and translation.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.bytedance.adsdk.ugeno.core.Component;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimatorRunnerTest {
    @Test
    public void jsonAnimationRunsAlphaThenTranslation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Component component = new Component(context);
        View view = component.getView();
        // "ordering": "sequentially" chains the alpha animator before the translateX one. Only the
        // first names an interpolator.
        AnimatorSet set = AnimatorSet.parseConfig(new JSONObject("{\"ordering\":\"sequentially\",\"animators\":["
                + "{\"type\":\"alpha\",\"valueFrom\":0,\"valueTo\":1,\"duration\":300,\"interpolator\":\"linear\"},"
                + "{\"type\":\"translateX\",\"valueFrom\":0,\"valueTo\":20,\"duration\":300}]}"), component);
        AnimatorRunner runner = new AnimatorRunner(view, set);
        runner.start();
        // one after the other: 300 ms each
        assertEquals(600, runner.animatorSet.getTotalDuration());
        // 1000 ms is past the 600 ms total, so both animators have ended and the view holds their
        // end values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1f, view.getAlpha(), 0.01f);
        // valueTo 20 is in dp, so the expected translation is 20 times density, e.g. 40 px at
        // density 2.0, checked within 0.01.
        assertEquals(20 * context.getResources().getDisplayMetrics().density, view.getTranslationX(), 0.01f);
    }
}
