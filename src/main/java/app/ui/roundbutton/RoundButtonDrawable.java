/*
 * Builds a rounded GradientDrawable for a button from styled attributes: fill and border colors,
 * border width, and either one corner radius or four separate ones. When radiusAdjustBounds is on,
 * every bounds change resets the corner radius to half the shorter side, which gives a pill or
 * circle shape. On state changes the stored border color list, and the backgroundColor list if it
 * is set, are resolved to plain colors for the current state.
 */
package app.ui.roundbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.R;

public class RoundButtonDrawable extends GradientDrawable {
    /**
     * Read only by isStateful and onStateChange.
     */
    public ColorStateList backgroundColor;
    public ColorStateList borderColor;
    /**
     * Defaults to true for drawables built directly; fromAttributes overrides it with the
     * attribute value, which defaults to false.
     */
    public boolean radiusAdjustBounds = true;
    public int borderWidth = 0;

    public static RoundButtonDrawable fromAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QMUIRoundButton, defStyle, 0);
        ColorStateList backgroundColor = typedArray.getColorStateList(R.styleable.QMUIRoundButton_qmui_backgroundColor);
        ColorStateList borderColor = typedArray.getColorStateList(R.styleable.QMUIRoundButton_qmui_borderColor);
        int borderWidth = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth, 0);
        boolean radiusAdjustBounds = typedArray.getBoolean(R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds, false);
        int radius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0);

        int radiusTopLeft = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopLeft, 0);
        int radiusTopRight = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopRight, 0);
        int radiusBottomLeft = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomLeft, 0);
        int radiusBottomRight = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomRight, 0);
        // All attributes are read before recycling, since a recycled TypedArray must not be used
        // again.
        typedArray.recycle();

        RoundButtonDrawable background = new RoundButtonDrawable();
        background.setFillColor(backgroundColor);
        background.setBorder(borderWidth, borderColor);
        // Any positive per-corner radius takes precedence over the uniform radius, and an explicit
        // radius of either kind turns off bounds-driven rounding.
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
            // GradientDrawable expects x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so bottom-right comes before bottom-left here.
            float[] radii = new float[8];
            radii[0] = radii[1] = radiusTopLeft;
            radii[2] = radii[3] = radiusTopRight;
            radii[4] = radii[5] = radiusBottomRight;
            radii[6] = radii[7] = radiusBottomLeft;
            background.setCornerRadii(radii);
            radiusAdjustBounds = false;
        } else {
            background.setCornerRadius(radius);
            if (radius > 0) {
                radiusAdjustBounds = false;
            }
        }
        background.setRadiusAdjustBounds(radiusAdjustBounds);
        return background;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setFillColor(@Nullable ColorStateList color) {
        super.setColor(color);
    }

    public void setRadiusAdjustBounds(boolean adjustBounds) {
        radiusAdjustBounds = adjustBounds;
    }

    public void setBorder(int width, @Nullable ColorStateList color) {
        borderWidth = width;
        borderColor = color;
        super.setStroke(width, color);
    }

    public void setBorderColor(@Nullable ColorStateList color) {
        // Keeps the current border width and only swaps the color.
        setBorder(borderWidth, color);
    }

    @Override
    public boolean isStateful() {
        return (backgroundColor != null && backgroundColor.isStateful())
                || (borderColor != null && borderColor.isStateful())
                || super.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (radiusAdjustBounds) {
            // 当宽高不同时，圆角默认取宽高里较小的值的一半
            setCornerRadius(Math.min(bounds.width(), bounds.height()) / 2);
        }
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean superRet = super.onStateChange(stateSet);
        boolean ret = superRet;
        if (backgroundColor != null) {
            // A color list with no entry for the state falls back to 0, which is fully
            // transparent.
            int colorForState = backgroundColor.getColorForState(stateSet, 0);
            setColor(colorForState);
            ret = true;
        }
        if (borderColor != null) {
            int colorForState = borderColor.getColorForState(stateSet, 0);
            setStroke(borderWidth, colorForState);
            ret = true;
        }
        // Returning true whenever a list is set makes the drawable redraw after each state change.
        return ret;
    }
}
