/*
 * Animates a two-axis property, translation or scale, from keyframe strings that each hold a JSON
 * pair. It fills two parallel lists, keyframes for the X axis and yKeyframes for the Y axis, and
 * turns them into two holders that share one FloatEvaluator. The base class still drives the order
 * of the start, entry and end frames.
 */
package animation;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.d.AnimProperty;
import com.bytedance.adsdk.ugeno.core.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.ViewUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class PairKeyframeHolder extends BaseKeyframeHolder {
    /**
     * Kept in step with keyframes: every frame added here has a matching frame added to keyframes
     * at the same fraction.
     */
    public List<Keyframe> yKeyframes;

    public PairKeyframeHolder(Context context, Component source, String propertyName, Map<Float, String> map) {
        super(context, source, propertyName, map);

        this.yKeyframes = new ArrayList<Keyframe>();
    }

    @Override
    public void addStartKeyframe() {
        Keyframe xKeyframe = null;
        Keyframe yKeyframe = null;
        switch (property) {
            case TRANSLATE:
                xKeyframe = Keyframe.ofFloat(0, source.getTranslationX());
                yKeyframe = Keyframe.ofFloat(0, source.getTranslationY());
                break;
            case SCALE:
                xKeyframe = Keyframe.ofFloat(0, source.getScaleX());
                yKeyframe = Keyframe.ofFloat(0, source.getScaleY());

                break;
            default:
                break;
        }
        // For properties other than translate and scale no start frames are added, so both axes
        // begin at the first map entry.
        if (xKeyframe != null) {
            keyframes.add(xKeyframe);
        }
        if (yKeyframe != null) {
            yKeyframes.add(yKeyframe);
        }
    }

    @Override
    public void addKeyframe(float fraction, String rawValue) {
        // An empty value is skipped for both axes, which keeps the two lists the same length.
        if (TextUtils.isEmpty(rawValue)) {
            return;
        }

        try {
            // value is a JSON array of the form [x, y]
            JSONArray json = new JSONArray(rawValue);
            // Arrays of any other length are dropped; e.g. "[10, 20]" at key 50 gives X 10 and Y
            // 20 at fraction 0.5, converted to pixels first when translating.
            if (json.length() != 2) {
                return;
            }

            // optDouble returns NaN for an element that is not a number, and that NaN goes into
            // the frame unchanged.
            float x = (float) json.optDouble(0);
            float y = (float) json.optDouble(1);
            if (property == AnimProperty.TRANSLATE) {
                x = ViewUtils.dipToPx(context, x);
                y = ViewUtils.dipToPx(context, y);
            }

            Keyframe xKeyframe = Keyframe.ofFloat(fraction, x);
            keyframes.add(xKeyframe);

            Keyframe yKeyframe = Keyframe.ofFloat(fraction, y);
            yKeyframes.add(yKeyframe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        String propName = property.viewProperty();
        buildKeyframes();
        // Holder names append an axis letter to the view property; e.g. a view property of "scale"
        // would target "scaleX" and "scaleY".
        PropertyValuesHolder xHolder = PropertyValuesHolder.ofKeyframe(propName + "X", keyframes.toArray(new Keyframe[]{}));
        holders.add(xHolder);

        PropertyValuesHolder yHolder = PropertyValuesHolder.ofKeyframe(propName + "Y", yKeyframes.toArray(new Keyframe[]{}));
        holders.add(yHolder);

        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            xHolder.setEvaluator(evaluator);
            yHolder.setEvaluator(evaluator);
        }
        return holders;
    }
}
