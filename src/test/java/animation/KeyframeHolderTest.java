/*
 * Builds a float keyframe holder for translateX from two percent-keyed values and checks how it
 * turns them into animator keyframes and a property holder.
 */
package animation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bytedance.adsdk.ugeno.core.Component;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyframeHolderTest {
    @Test
    public void keyframesAtPercentFractionsClosingAtOne() {
        Context context = RuntimeEnvironment.getApplication();
        TreeMap<Float, String> keys = new TreeMap<>();
        keys.put(0f, "0");
        keys.put(50f, "10");
        FloatKeyframeHolder holder = new FloatKeyframeHolder(context, new Component(context), "translateX", keys);
        // The template property translateX is expected to come out as the View property
        // translationX.
        assertEquals("translationX", holder.createHolders().get(0).getPropertyName());
        // The keys stop at 50 percent, yet three keyframes are expected: fractions 0 and 0.5 from
        // the keys, plus a closing one at 1.
        assertEquals(3, holder.keyframes.size());
        assertEquals(0f, holder.keyframes.get(0).getFraction(), 0);
        assertEquals(0.5f, holder.keyframes.get(1).getFraction(), 0);
        assertEquals(1f, holder.keyframes.get(2).getFraction(), 0);
        // The closing keyframe is expected to repeat the last value "10", read as dp and rounded
        // to whole pixels, e.g. 20 at density 2.0.
        float tenDp = Math.round(10 * context.getResources().getDisplayMetrics().density);
        assertEquals(tenDp, (Float) holder.keyframes.get(2).getValue(), 0);
    }
}
