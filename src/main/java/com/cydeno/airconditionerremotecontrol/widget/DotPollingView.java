/*
 * Animated row of dotTotalCount dots centred in the view. The dot at currentIndex grows from
 * dotRadius to dotMaxRadius and shrinks back, fading as it grows. The selection then moves to the
 * next dot, wrapping around. radiusOffset, alphaDelta, animState and currentIndex carry the
 * animation state between frames. Each onDraw advances one step and calls invalidate, so frames
 * keep coming while the view is drawn. The constructor reads the XML attributes before initPaints,
 * because the paints take their colours from those fields.
 */
package com.cydeno.airconditionerremotecontrol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydeno.airconditionerremotecontrol.R;

import util.DimensionUtil;

public class DotPollingView extends View {
    public final String tag = getClass().getSimpleName();

    public int color;
    public int selectedColor;
    public Paint selectedPaint = new Paint();
    public Paint dotPaint = new Paint();
    public int dotRadius;
    public int dotMaxRadius;
    public float radiusChangeRate;
    public int dotSpacing;
    public int dotTotalCount = 3;
    public int currentIndex = 0;
    public float radiusOffset;
    /**
     * Held between 0 and maxAlphaDelta, so the fading alpha (255 - alphaDelta) stays between 255
     * and 35.
     */
    public int alphaDelta = 0;
    public int maxAlphaDelta = 220;

    public final int stateExpanding = 0x101; //圆点正在放大
    public final int stateShrinking = 0x102; //圆点正在缩小
    public int animState = stateExpanding; //当前动画状态

    public DotPollingView(Context context) {
        this(context, null);
    }

    public DotPollingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotPollingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.cydeno.airconditionerremotecontrol.R.styleable.DotPollingView, defStyleAttr, 0);
        readAttributes(typedArray);
        // The TypedArray is recycled only after every attribute has been copied into fields.
        typedArray.recycle();

        initPaints();
    }

    public final void initPaints() {
        // Starts the animation with the selected dot at its base radius.
        radiusOffset = 0;
        selectedPaint.setColor(selectedColor);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);

        dotPaint.setColor(color);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public final void readAttributes(TypedArray typedArray) {
        // 普通状态下小圆点的颜色
        color = typedArray.getColor(R.styleable.DotPollingView_dotP_dot_color,
                ContextCompat.getColor(getContext(), R.color.dot_polling_normal));
        // 选中状态下小圆点的颜色
        selectedColor = typedArray.getColor(R.styleable.DotPollingView_dotP_dot_selected_color,
                ContextCompat.getColor(getContext(), R.color.colorAccent));
        // 小圆点的默认半径
        dotRadius = typedArray.getDimensionPixelSize(R.styleable.DotPollingView_dotP_dot_radius,
                DimensionUtil.dpToPx(getContext(), 3));
        // 选中状态下小圆点能放大的最大半径
        dotMaxRadius = typedArray.getDimensionPixelSize(R.styleable.DotPollingView_dotP_dot_max_radius,
                DimensionUtil.dpToPx(getContext(), 5));
        // 小圆点之间的间距，单位：px
        dotSpacing = typedArray.getDimensionPixelSize(R.styleable.DotPollingView_dotP_dot_spacing,
                DimensionUtil.dpToPx(getContext(), 6));
        // 小圆点个数
        dotTotalCount = typedArray.getInteger(R.styleable.DotPollingView_dotP_dot_count, 3);
        // 动画更新的每次半径增量
        radiusChangeRate = typedArray.getFloat(R.styleable.DotPollingView_dotP_dot_size_change_rate, 0.3f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both alphas are reset each frame because the loop below lowers them for only some dots.
        dotPaint.setAlpha(255);
        selectedPaint.setAlpha(255);

        // One step per frame. With dotRadius 6, dotMaxRadius 10 and rate 0.3, the offset first
        // reaches the 4px limit on the 14th frame, when alphaDelta is 168.
        if (animState == stateExpanding) {
            radiusOffset += radiusChangeRate;
            alphaDelta += 12;
        } else {
            radiusOffset -= radiusChangeRate;
            alphaDelta -= 12;
        }

        // 修正alpha值
        if (alphaDelta >= maxAlphaDelta) {
            alphaDelta = maxAlphaDelta;
        } else if (alphaDelta < 0) {
            alphaDelta = 0;
        }

        new StringBuilder().append("dot current radius change: ").append(radiusOffset);

        // View可绘制区域的中点XY坐标
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // 所有小圆点的宽度加上圆点间的间距，再除以２
        int startX = cx - (dotTotalCount * dotRadius * 2 + (dotTotalCount - 1) * dotSpacing) / 2;
        startX += dotRadius; // 左侧小圆点的中心点偏移
        for (int i = 0; i < dotTotalCount; i++) {
            // Dot centres are 2r + spacing apart. In the example above they fall at cx - 24, cx
            // and cx + 24.
            if (currentIndex == i) { // 当前选中状态的小圆点
                selectedPaint.setAlpha(255 - alphaDelta);
                canvas.drawCircle(
                        startX + currentIndex * (dotRadius * 2 + dotSpacing),
                        cy,
                        dotRadius + radiusOffset,
                        selectedPaint);
            } else if (currentIndex > 1 && currentIndex - 2 == i) { // 选中点前第二个圆点随透明度变化绘制
                dotPaint.setAlpha(255 - alphaDelta);
                canvas.drawCircle(
                        startX + (currentIndex - 2) * (dotRadius * 2 + dotSpacing),
                        cy,
                        dotRadius,
                        dotPaint);
            } else { // 普通状态的小圆点
                dotPaint.setAlpha(255);
                canvas.drawCircle(
                        startX + i * (dotRadius * 2 + dotSpacing),
                        cy,
                        dotRadius,
                        dotPaint);
            }
        }

        // 修正扩张状态和收缩状态
        if (radiusOffset >= dotMaxRadius - dotRadius && animState == stateExpanding) {
            // 使从正在扩张状态改变为正在收缩状态
            radiusOffset = dotMaxRadius - dotRadius;
            animState = stateShrinking;
        } else if (radiusOffset <= 0 && animState == stateShrinking) {
            // 使从正在收缩状态改变为正在扩张状态
            animState = stateExpanding;
            radiusOffset = 0;
            currentIndex = currentIndex == dotTotalCount - 1 ? 0 : currentIndex + 1;
            alphaDelta = 0;
        }

        // Requests the next frame; no timer drives the animation.
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            new StringBuilder().append("onMeasure MeasureSpec.EXACTLY widthSize=").append(widthSize);
        } else {
            // Adds (dotMaxRadius - dotRadius) on each side so a fully grown end dot fits. With 3
            // dots, r = 6, spacing 12 and max 10, the width is 36 + 24 + 8 = 68.
            int width = dotTotalCount * dotRadius * 2 + (dotTotalCount - 1) * dotSpacing + (dotMaxRadius - dotRadius) * 2;
            new StringBuilder().append("onMeasure no MeasureSpec.EXACTLY widthSize=").append(widthSize)
                    .append(" width=").append(width);
            // AT_MOST takes the smaller of the needed width and the limit; UNSPECIFIED takes the
            // needed width as is.
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(width, widthSize);
                new StringBuilder().append("onMeasure MeasureSpec.AT_MOST width=").append(widthSize);
            } else {
                widthSize = width;
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            new StringBuilder().append("onMeasure MeasureSpec.EXACTLY heightSize=").append(heightSize);
        } else {
            // Room for one dot at full size; heightMode is resolved the same way as width.
            int height = dotMaxRadius * 2;
            new StringBuilder().append("onMeasure no MeasureSpec.EXACTLY heightSize=").append(heightSize)
                    .append(" height=").append(height);
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(height, heightSize);
                new StringBuilder().append("onMeasure MeasureSpec.AT_MOST height=").append(heightSize);
            } else {
                heightSize = height;
            }
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    public void setColor(int color) {
        this.color = color;
        // The paint is updated at once, because initPaints has already read the old colour.
        dotPaint.setColor(color);
    }

    public void setDotMaxRadius(int dotMaxRadius) {
        // Read on the next frame and in the next measure pass; no relayout is requested here.
        this.dotMaxRadius = dotMaxRadius;
    }

    public void setDotRadius(int dotRadius) {
        this.dotRadius = dotRadius;
    }

    public void setDotSpacing(int dotSpacing) {
        this.dotSpacing = dotSpacing;
    }

    public void setDotTotalCount(int dotTotalCount) {
        this.dotTotalCount = dotTotalCount;
    }

    public void setRadiusChangeRate(float radiusChangeRate) {
        this.radiusChangeRate = radiusChangeRate;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        selectedPaint.setColor(selectedColor);
    }
}
