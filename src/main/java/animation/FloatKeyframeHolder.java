/*
 * Animates one float property of a component, such as translation, scale, rotation, alpha or
 * border radius. It reads the property's current value from the component for the start frame,
 * parses each keyframe string as a float, and interpolates with FloatEvaluator.
 */
package animation;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.d.AnimProperty;
import com.bytedance.adsdk.ugeno.core.Component;

import java.util.TreeMap;

import util.ParseUtils;
import util.ViewUtils;

public class FloatKeyframeHolder extends BaseKeyframeHolder {
    public FloatKeyframeHolder(Context context, Component source, String propertyName, TreeMap<Float, String> map) {
        super(context, source, propertyName, map);
    }

    /**
     * Called only when the map has no 0 key; the start frame takes the component's current value
     * for the matched property, and any property not listed starts from 0.
     */
    @Override
    public void addStartKeyframe() {
        float value = 0;
        switch (property) {
            case TRANSLATE_X:
                value = source.getTranslationX();
                break;
            case TRANSLATE_Y:
                value = source.getTranslationY();
                break;
            case SCALE_X:
                value = source.getScaleX();
                break;
            case SCALE_Y:
                value = source.getScaleY();
                break;
            case ROTATE_X:
                value = source.getRotationX();
                break;
            case ROTATE_Y:
                value = source.getRotationY();
                break;
            case ROTATE_Z:
                value = source.getRotation();
                break;
            case ALPHA:
                value = source.getAlpha();
                break;
            case BORDER_RADIUS:
                value = source.getBorderRadius();
                break;
            default:
                break;
        }
        Keyframe keyframe = Keyframe.ofFloat(0f, value);
        keyframes.add(keyframe);
    }

    /**
     * The unit check is a prefix match on propertyName, so any name beginning with the translate
     * template name is converted, while border radius is matched on the resolved property instead.
     */
    @Override
    public void addKeyframe(float fraction, String value) {
        // translate and border radius values are given in dp and converted to px
        Keyframe keyframe = Keyframe.ofFloat(fraction,
                !propertyName.startsWith(AnimProperty.TRANSLATE.templateName()) && property != AnimProperty.BORDER_RADIUS ? ParseUtils.parseFloat(value, 0) :
                        ViewUtils.dipToPx(context, ParseUtils.parseFloat(value, 0)));
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }
}
