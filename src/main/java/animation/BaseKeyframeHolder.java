/*
 * Turns a map of percentage keys to raw string values into Android keyframes for one animated
 * property of a component, then wraps them in PropertyValuesHolder objects. Subclasses decide how
 * a start value is read from the component, how each string is parsed into a keyframe and which
 * evaluator interpolates, while this class fixes the order of steps. createHolders calls
 * buildKeyframes, which adds a start frame at fraction 0 when the map has no 0 key, one frame per
 * entry at key/100, and an end frame at fraction 1 when a sorted map stops short of 100.
 */
package animation;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.d.AnimProperty;
import com.bytedance.adsdk.ugeno.core.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class BaseKeyframeHolder {
    public Context context;
    public List<Keyframe> keyframes;
    /**
     * Keys are percentages from 0 to 100, and values stay unparsed strings until addKeyframe reads
     * them.
     */
    public Map<Float, String> keyframeValues;
    public List<PropertyValuesHolder> holders;
    public Component source;
    public AnimProperty property;
    public String propertyName;

    public BaseKeyframeHolder(Context context, Component source, String name, Map<Float, String> values) {
        this.context = context;
        this.propertyName = name;
        this.keyframeValues = values;
        this.holders = new ArrayList<PropertyValuesHolder>();
        this.keyframes = new ArrayList<Keyframe>();
        this.property = AnimProperty.forTemplateName(propertyName);
        this.source = source;
    }

    public abstract void addStartKeyframe();

    public abstract void addKeyframe(float fraction, String value);

    /**
     * Only an exact 0 key counts as a start frame; a null or empty map reports none.
     */
    public boolean hasStartKeyframe() {
        if (this.keyframeValues != null && keyframeValues.size() > 0) {
            return keyframeValues.containsKey(0f);
        }
        return false;
    }

    public abstract TypeEvaluator createEvaluator();

    public void buildKeyframes() {
        if (this.keyframeValues != null && keyframeValues.size() > 0) {
            if (!hasStartKeyframe()) {
                addStartKeyframe();
            }

            // Frames are appended in the map's iteration order, which for a TreeMap is ascending
            // by key; e.g. key 25 with value "1.5" yields a frame at fraction 0.25.
            for (Map.Entry<Float, String> entry : keyframeValues.entrySet()) {
                if (entry != null) {
                    Float key = entry.getKey();
                    String rawValue = entry.getValue();
                    addKeyframe(key / 100f, rawValue);
                }
            }
            addEndKeyframe();
        }
    }

    /**
     * Runs only for a TreeMap, because lastKey needs a sorted map; with keys {0, 60} a third frame
     * at fraction 1 repeats the value at 60, so the property holds that value until the animation
     * ends.
     */
    public void addEndKeyframe() {
        if (this.keyframeValues != null && keyframeValues.size() > 0) {
            if (keyframeValues instanceof TreeMap) {
                TreeMap<Float, String> map = (TreeMap<Float, String>) keyframeValues;
                float key = map.lastKey();
                if (key != 100f) {
                    String value = keyframeValues.get(key);
                    // The closing keyframe holds the last value at fraction 1.
                    addKeyframe(1f, value);
                }
            }
        }
    }

    public List<PropertyValuesHolder> createHolders() {
        String propName = property.viewProperty();
        buildKeyframes();
        // buildKeyframes must run before this line, because toArray copies the list as it stands
        // at this point.
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(propName, keyframes.toArray(new Keyframe[]{}));
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            holder.setEvaluator(evaluator);
        }
        holders.add(holder);
        return holders;
    }

    public String getType() {
        return property.valueKind();
    }
}
