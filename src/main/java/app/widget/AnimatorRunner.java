/*
 * Builds and runs a platform AnimatorSet on one view from a parsed AnimatorSet config, and draws a
 * ripple circle for that view. start turns each ValueAnimatorConfig into an ObjectAnimator, where
 * a set-level loop count and loop mode override the per-animator ones, then plays the animators
 * together or in sequence. drawRipple uses the center stored by setCenter, the color that start
 * captured from a ripple entry, and the scale read from a RippleProvider.
 */
package app.widget;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimatorRunner {

    public int centerX;
    public int centerY;
    public Paint ripplePaint;
    public View view;
    public AnimatorSet config;
    public android.animation.AnimatorSet animatorSet;
    public String rippleColor;

    public AnimatorRunner(View view, AnimatorSet config) {
        this.view = view;
        this.config = config;
        // The platform set is created once per runner. cancel stops it, and start fills it and
        // starts it.
        animatorSet = new android.animation.AnimatorSet();
        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public void start() {
        List<Animator> animators = new ArrayList<>();
        List<AnimatorSet.ValueAnimatorConfig> configList = config.getAnimators();
        // With no animator configs, nothing is scheduled and the set is never started.
        if (configList == null || configList.size() <= 0) {
            return;
        }

        for (AnimatorSet.ValueAnimatorConfig valueAnimatorConfig : configList) {
            // Null entries appear when an animators element was not a JSON object, because
            // ValueAnimatorConfig.parse returns null for it.
            if(valueAnimatorConfig == null)continue;
            ObjectAnimator objectAnimator = new ObjectAnimator();
            objectAnimator.setDuration(valueAnimatorConfig.getDuration());
            String propertyName = null;
            // translateX and translateY map to the View properties translationX and translationY.
            // Any other type, such as rotationX, is used directly as the property name.
            if(TextUtils.equals(valueAnimatorConfig.getType(), "translateX")){
                propertyName = "translationX";
            }else if(TextUtils.equals(valueAnimatorConfig.getType(), "translateY")){
                propertyName = "translationY";
            }else{
                propertyName = valueAnimatorConfig.getType();
            }
            objectAnimator.setPropertyName(propertyName);
            objectAnimator.setStartDelay(valueAnimatorConfig.getStartDelay());
            objectAnimator.setTarget(view);
            if (TextUtils.equals(valueAnimatorConfig.getType(), "backgroundColor")) {
                // Color ints are stored as floats by ValueAnimatorConfig.parse and are cast back
                // to int here. The ArgbEvaluator set below then blends each channel on its own.
                objectAnimator.setIntValues((int) valueAnimatorConfig.getFromValue(), (int) valueAnimatorConfig.getToValue());
            } else {
                objectAnimator.setFloatValues(valueAnimatorConfig.getFromValue(), valueAnimatorConfig.getToValue());
            }
            // A nonzero set loop wins. For example, set loop 0 with animator loop 3 gives
            // repeatCount 3, and set loop -1 (infinite) gives -1 whatever the animator says. A
            // fractional loop such as 2.5 is truncated to 2.
            int repeatCount = (int) config.getLoop();
            if (repeatCount == 0) {
                repeatCount = (int) valueAnimatorConfig.getLoop();
            }
            objectAnimator.setRepeatCount(repeatCount);
            if (TextUtils.equals(valueAnimatorConfig.getType(), "backgroundColor")) {
                objectAnimator.setEvaluator(new ArgbEvaluator());
            }

            // A non-empty set-level loopMode wins. Only "reverse" selects REVERSE; any other
            // value, including empty, restarts.
            String loopMode = config.getLoopMode();
            if(TextUtils.isEmpty(loopMode)){
                loopMode = valueAnimatorConfig.getLoopMode();
            }

            if (TextUtils.equals(loopMode, "reverse")) {
                objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            } else {
                objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            }
            // A non-empty values array replaces the from/to pair set above with a sequence of
            // float keyframes.
            if(valueAnimatorConfig.getValues() != null && valueAnimatorConfig.getValues().length > 0){
                objectAnimator.setFloatValues(valueAnimatorConfig.getValues());
            }

            if(TextUtils.equals(valueAnimatorConfig.getType(), "rotationX")){
                // Posted so that width and height are read after layout. The pivot sits at the
                // horizontal center and the bottom edge, so rotationX tilts about the base.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setPivotX( view.getWidth() / 2.0F);
                        view.setPivotY(view.getHeight());
                    }
                });
            }

            if(TextUtils.equals(valueAnimatorConfig.getType(), "ripple")){
                // The color of the last ripple entry is kept for drawRipple, while "ripple" itself
                // becomes the animated property name.
                rippleColor = valueAnimatorConfig.getRippleColor();
            }

            // Names not listed keep the ObjectAnimator's default interpolator, and "standard" and
            // "linear" both give linear motion.
            switch (valueAnimatorConfig.getInterpolator()){
                case "accelerate":
                    objectAnimator.setInterpolator(new AccelerateInterpolator());
                    break;
                case "decelerate":
                    objectAnimator.setInterpolator(new DecelerateInterpolator());
                    break;
                case "standard":
                case "linear":
                    objectAnimator.setInterpolator(new LinearInterpolator());
                    break;
                case "accelerateDecelerate":
                    objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    break;
            }
            animators.add(objectAnimator);
        }

        // A nonzero set duration is applied to every child and replaces its own duration. Zero
        // keeps the per-animator durations.
        if (config.getDuration() != 0) {
            animatorSet.setDuration(config.getDuration());
        }

        animatorSet.setStartDelay(config.getStartDelay());

        // Only "sequentially" chains the animators. Any other ordering, including empty, plays
        // them at once.
        if (TextUtils.equals(config.getOrdering(), "sequentially")) {
            animatorSet.playSequentially(animators);
        } else {
            animatorSet.playTogether(animators);
        }
        animatorSet.start();
    }
    public static View getView(AnimatorRunner animatorRunner){
        return animatorRunner.view;
    }
    public void setCenter(int measuredWidth, int measuredHeight) {
        // Integer halves of the measured size. For example, 201x100 gives a center of (100, 50).
        centerX = measuredWidth / 2;
        centerY = measuredHeight / 2;
    }

    public void drawRipple(Canvas canvas, RippleProvider rippleProvider) {
        // Any throwable in here, for example a parent that is not a ViewGroup, is caught, and that
        // frame draws no ripple.
        try{
            // Draws only while the ripple scale is nonzero and start has captured a color from a
            // ripple entry.
            if(rippleProvider.getRipple() != 0 && !TextUtils.isEmpty(rippleColor)){
                int color = util.ColorParser.parseColor(rippleColor);
                ripplePaint.setColor(color);
                // Alpha 90 out of 255 replaces the parsed color's own alpha, giving about 35%
                // opacity.
                ripplePaint.setAlpha(90);
                ((ViewGroup)view.getParent()).setClipChildren(true);
                // The radius is twice the shorter half-side times the scale. For example, a center
                // of (100, 50) and a scale of 0.5 give 50 * 2 * 0.5 = 50 px.
                canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * rippleProvider.getRipple(), ripplePaint);
            }

        }catch (Throwable th){
            th.getMessage();
        }
    }
}
