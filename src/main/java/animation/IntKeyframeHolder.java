/*
 * Animates one integer property of a component, with background colour as the special case. Colour
 * strings go through ColorParser and are blended channel by channel by ArgbEvaluator, while other
 * properties are parsed as plain ints and use IntEvaluator.
 */
package animation;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.d.AnimProperty;
import com.bytedance.adsdk.ugeno.core.Component;

import java.util.TreeMap;

import util.ColorParser;
import util.ParseUtils;

public class IntKeyframeHolder extends BaseKeyframeHolder {
    public IntKeyframeHolder(Context context, Component source, String propertyName, TreeMap<Float, String> map) {
        super(context, source, propertyName, map);
    }

    /**
     * Only background colour gets a start frame from the component; for other properties without a
     * 0 key, the first frame comes from the map.
     */
    @Override
    public void addStartKeyframe() {
        if (property == AnimProperty.BACKGROUND_COLOR) {
            int color = source.getBackgroundColor();
            Keyframe keyframe = Keyframe.ofInt(0f, color);
            keyframes.add(keyframe);
        }
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        Keyframe keyframe = Keyframe.ofInt(fraction, (property == AnimProperty.BACKGROUND_COLOR) ? ColorParser.parseColor(value) : ParseUtils.parseInt(value, 0));
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        if (property == AnimProperty.BACKGROUND_COLOR) {
            return new ArgbEvaluator();
        }
        return new IntEvaluator();
    }
}
