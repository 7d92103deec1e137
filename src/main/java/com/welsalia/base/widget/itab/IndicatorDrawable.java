package com.welsalia.base.widget.itab;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The tab strip's indicator: a rounded bar of WIDTH x HEIGHT px, in its light or its dark colour.
 */
public class IndicatorDrawable extends Drawable {
    public static final int WIDTH = 40;
    public static final int HEIGHT = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int lightColor;
    private final int darkColor;

    public IndicatorDrawable(int lightColor, int darkColor) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        paint.setColor(lightColor);
    }

    public void setDarkModel(boolean darkModel) {
        paint.setColor(darkModel ? darkColor : lightColor);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return WIDTH;
    }

    @Override
    public int getIntrinsicHeight() {
        return HEIGHT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
