/*
 * Clips an ImageView's drawing to a rounded rectangle whose corner radius comes from setRadius,
 * which invalidates so a new radius shows on the next draw.
 */
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * ImageView clipped to a rounded rectangle of the given corner radius.
 */
public class RoundImageView extends ImageView {
    private final Path clip = new Path();
    private float radius;

    public RoundImageView(Context context) {
        super(context);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less draws unclipped; the path is rebuilt on each draw so it follows
        // the current size.
        if (radius > 0) {
            clip.reset();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
