/*
 * Parses a JSON animation description into set-level ordering, duration, loop, loop mode and start
 * delay, plus a list of ValueAnimatorConfig entries that AnimatorRunner turns into platform
 * animators. Input comes in through parse for text or parseConfig and parseConfigWithBase for a
 * JSONObject, and each element of the animators array goes through ValueAnimatorConfig.parse. The
 * startDelay value, a color's valueTo and the values entries are first resolved against the
 * component's data with TemplateResolver.evaluate. Translate values are converted with
 * ViewUtils.dpToPx when the component's view gives a Context.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.core.Component;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.template.TemplateResolver;
import util.ColorParser;
import util.JsonUtils;
import util.ParseUtils;
import util.ViewUtils;

public class AnimatorSet {
    /**
     * "sequentially" plays the children one after another, and any other value plays them
     * together.
     */
    public String ordering;
    public long duration;
    /**
     * -1 means infinite. 0 means no set-level override, so each animator's own loop applies.
     */
    public float loop;
    public long startDelay;
    public String loopMode;
    /**
     * Null when the JSON has no animators array. Entries may be null.
     */
    public List<ValueAnimatorConfig> animators;

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public void setAnimators(List<ValueAnimatorConfig> animators) {
        this.animators = animators;
    }

    public String getOrdering() {
        return ordering;
    }

    public String getLoopMode() {
        return loopMode;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setLoop(float loop) {
        this.loop = loop;
    }

    public float getLoop() {
        return loop;
    }

    public List<ValueAnimatorConfig> getAnimators() {
        return animators;
    }

    public void setLoopMode(String loopMode) {
        this.loopMode = loopMode;
    }

    public long getStartDelay() {
        return startDelay;
    }

    /**
     * One property animation. type names the property, and fromValue/toValue or values give its
     * range.
     */
    public static class ValueAnimatorConfig {

        public long duration;
        /**
         * For backgroundColor this holds an ARGB color int stored as a float. For translate types
         * with a context it holds a converted pixel value.
         */
        public float fromValue;
        public String type;
        public float toValue;
        public float loop;
        public long startDelay;
        /**
         * Recognized values are "accelerate", "decelerate", "standard", "linear" and
         * "accelerateDecelerate". Any other text leaves the default.
         */
        public String interpolator;
        public String loopMode;
        /**
         * When non-empty, these keyframes replace fromValue/toValue in AnimatorRunner.
         */
        public float[] values;
        public String rippleColor;
        /**
         * Returns null for a null object. The component must not be null, because its view and
         * data are read. Missing keys fall back to the optX defaults: 0, an empty string, or NaN
         * for optDouble.
         */
        public static ValueAnimatorConfig parse(JSONObject object, Component component) {
            ValueAnimatorConfig config = null;
            if (object != null) {
                config = new ValueAnimatorConfig();
                config.setDuration(object.optLong("duration"));
                String loopString = object.optString("loop");
                // "infinite" becomes -1. Numeric text such as "2.5" is kept as 2.5, and empty or
                // non-numeric text fails parseFloat and gives 0.
                if (TextUtils.equals("infinite", loopString)) {
                    config.setLoop(-1);
                } else {
                    try {
                        float loop = Float.parseFloat(loopString);
                        config.setLoop(loop);
                    } catch (NumberFormatException e) {
                        config.setLoop(0);
                    }
                }
                config.setLoopMode(object.optString("loopMode"));
                config.setType(object.optString("type"));
                if(TextUtils.equals(config.getType(), "ripple")){
                    config.setRippleColor(object.optString("rippleColor"));
                }
                // A context exists only once the component has a view. Without one, translate
                // values take the plain branch below and are not converted.
                View targetView = component.getView();
                Context context = null;
                if(targetView != null){
                    context = targetView.getContext();
                }
                if (TextUtils.equals(config.getType(), "backgroundColor")) {
                    // valueTo may be a template resolved from the component data, while valueFrom
                    // is parsed as a literal color.
                    String valueTo = TemplateResolver.evaluate(object.optString("valueTo"), component.getData());
                    int fromColor = ColorParser.parseColor(object.optString("valueFrom"));
                    int toColor = ColorParser.parseColor(valueTo);
                    config.setFromValue(fromColor);
                    config.setToValue(toColor);
                } else if((TextUtils.equals(config.getType(), "translateX") || TextUtils.equals(config.getType(), "translateY")) && context != null){
                    try{
                        float fromValue = ViewUtils.dpToPx(context, (float) object.optDouble("valueFrom"));
                        float toValue = ViewUtils.dpToPx(context, (float) object.optDouble("valueTo"));
                        config.setFromValue(fromValue);
                        config.setToValue(toValue);
                    }catch(Exception e){

                    }
                } else {
                    // A missing key yields NaN here, since that is the optDouble default.
                    config.setFromValue((float) object.optDouble("valueFrom"));
                    config.setToValue((float) object.optDouble("valueTo"));
                }
                config.setInterpolator(object.optString("interpolator"));
                // The text is resolved against the component data, then read as a long with 0
                // passed as the fallback.
                config.setStartDelay(ParseUtils.toLong(TemplateResolver.evaluate(object.optString("startDelay"), component.getData()), 0));
                // Each element is read with optString, so a number such as 1.5 arrives as "1.5"
                // and goes through the String branch of parseDouble.
                JSONArray jsonArray = object.optJSONArray("values");
                if (jsonArray != null && jsonArray.length() > 0) {
                    float[] values = new float[jsonArray.length()];
                    if((TextUtils.equals(config.getType(), "translateX") || TextUtils.equals(config.getType(), "translateY")) && context != null){
                        for(int i = 0; i < jsonArray.length(); i++){
                            values[i] = ViewUtils.dpToPx(context, (float) parseDouble(jsonArray.optString(i), component.getData()));
                        }
                    } else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            values[i] = (float) parseDouble(jsonArray.optString(i), component.getData());
                        }
                    }
                    config.setValues(values);
                }
            }
            return config;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        public float[] getValues() {
            return values;
        }

        public String getLoopMode() {
            return loopMode;
        }

        public void setLoopMode(String loopMode) {
            this.loopMode = loopMode;
        }

        public void setRippleColor(String rippleColor) {
            this.rippleColor = rippleColor;
        }

        public String getRippleColor() {
            return rippleColor;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public float getFromValue() {
            return fromValue;
        }

        public void setFromValue(float fromValue) {
            this.fromValue = fromValue;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public float getToValue() {
            return toValue;
        }

        public void setToValue(float toValue) {
            this.toValue = toValue;
        }

        public float getLoop() {
            return loop;
        }

        public void setLoop(float loop) {
            this.loop = loop;
        }

        public long getStartDelay() {
            return startDelay;
        }

        public void setStartDelay(long startDelay) {
            this.startDelay = startDelay;
        }

        public String getInterpolator() {
            return interpolator;
        }

        public void setInterpolator(String interpolator) {
            this.interpolator = interpolator;
        }
    }

    /**
     * A String is resolved as a template and then parsed, with 0 as the fallback. A boxed Double,
     * Long or Integer is widened to double. Any other type, including null, gives 0.
     */
    public static double parseDouble(Object obj, JSONObject data) {
        if(obj instanceof String){
            return ParseUtils.toDouble(TemplateResolver.evaluate((String) obj, data), 0d);
        }else if(obj instanceof Double){
            return (double) obj;
        }else if(obj instanceof Long){
            return (double) (long) obj;
        }else if(obj instanceof Integer){
            return (double) (int) obj;
        }
        return 0d;
    }

    /**
     * Returns null for null or empty text and for malformed JSON, where the JSONException is only
     * printed.
     */
    public static AnimatorSet parse(String jsonString, Component widget) {
        AnimatorSet config = null;
        if (TextUtils.isEmpty(jsonString)) {
            return config;
        }

        try {
            config = parseConfig(new JSONObject(jsonString), widget);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return config;
    }
    /**
     * Same as parseConfigWithBase with no base object.
     */
    public static AnimatorSet parseConfig(JSONObject jsonObject, Component component) {
        return parseConfigWithBase(jsonObject, null, component);
    }

    /**
     * 解析配置, 可指定值基准配置
     */
    public static AnimatorSet parseConfigWithBase(JSONObject jsonObject, JSONObject base, Component component) {
        // Returns null for a null object. When a base is given, JsonUtils.merge(base, element)
        // runs on each animator element before it is parsed.
        AnimatorSet config = null;
        if (jsonObject != null) {
            config = new AnimatorSet();
            config.setOrdering(jsonObject.optString("ordering"));
            // Same loop rules as ValueAnimatorConfig.parse: "infinite" gives -1, and unreadable
            // text gives 0.
            String loopString = jsonObject.optString("loop");
            if (TextUtils.equals("infinite", loopString)) {
                config.setLoop(-1);
            } else {
                try {
                    float loop = Float.parseFloat(loopString);
                    config.setLoop(loop);
                } catch (NumberFormatException e) {
                    config.setLoop(0);
                }
            }
            // 0 means no set duration, so AnimatorRunner keeps each animator's own duration.
            config.setDuration(jsonObject.optLong("duration", 0));
            config.setStartDelay(ParseUtils.toLong(TemplateResolver.evaluate(jsonObject.optString("startDelay"), component.getData()), 0));
            config.setLoopMode(jsonObject.optString("loopMode"));
            JSONArray optJSONArray = jsonObject.optJSONArray("animators");
            // Without an animators array, animators stays null and AnimatorRunner.start returns at
            // once.
            if (optJSONArray != null) {
                List<ValueAnimatorConfig> list = new ArrayList<>();
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // An element that is not a JSON object yields null here, which adds a null
                    // entry that AnimatorRunner skips.
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (base != null) {
                        JsonUtils.merge(base, optJSONObject);
                    }
                    list.add(ValueAnimatorConfig.parse(optJSONObject, component));
                }
                config.setAnimators(list);
            }
        }

        return config;
    }
}
