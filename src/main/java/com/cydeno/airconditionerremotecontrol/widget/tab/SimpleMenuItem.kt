/*
 * A tab item text view that shows an icon or a title: setIcon and setTitle both go through
 * updateTextButtonVisibility, which shows the title only while no icon is set. Icons are scaled to
 * fit a 32dp square and attached as the left compound drawable. onMeasure enforces the minimum
 * width and, for icon-only items, sets left padding so the icon sits centred. initAttributes sets
 * sizes and paints from display metrics and reads an optional menuIcon attribute from XML.
 */
package com.cydeno.airconditionerremotecontrol.widget.tab

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welsalia.base.R
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import logging.AppLogger

class SimpleMenuItem : AppCompatTextView {
    class ReadPoint
    companion object

    private var leftPadding = 0
    private var textPaint: Paint? = null
    private var badgePaint: Paint? = null
    private var icon: Drawable? = null
    /**
     * Kept apart from the view's text so the title survives while an icon hides it and comes back
     * when the icon is cleared.
     */
    private var title: String? = null
    /**
     * Largest allowed icon side in pixels, read by setIcon when scaling.
     */
    private var iconMaxSize = 0
    private var textSize = 0
    private var iconSpacing = 0

    constructor(context: Context) : super(context) {
        initAttributes(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs, 0)
    }

    private fun getIconPoint(): Point? {
        val width = measuredWidth
        val height = measuredHeight
        val rect = Rect(0, 0, width, height)
        val xFactor = acos(sin(Math.toRadians(45.0)))
        val drawable = icon!!
        val offsetX = xFactor * drawable.bounds.width()
        val yFactor = acos(cos(Math.toRadians(45.0)));
        val drawable2 = icon!!
        val offsetY = (yFactor * drawable2.bounds.width() / 2).toInt()
        val centerX = rect.centerX() + (offsetX / 2).toInt() * 2
        val centerY = rect.centerY() - offsetY
        return Point(centerX, centerY)
    }

    private fun getTextPoint(): Point? {
        val measuredWidth = getMeasuredWidth() - getPaddingBottom() - 20
        val paddingTop = getPaddingTop() + 20
        if (getBackground() is InsetDrawable) {
            val insetDrawable = getBackground() as InsetDrawable
            val rect = insetDrawable.bounds
            AppLogger.tag("rect").log("insetDrawable-->${rect}")
        }
        return Point(measuredWidth, paddingTop)
    }

    private fun hasNoIcon(): Boolean {
        return icon == null
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Sizes are set before the menuIcon attribute is read below, because setIcon scales
        // against iconMaxSize; at 0 every icon would be scaled to 0×0.
        iconMaxSize = dpToPx(32).toInt()
        textSize = spToPx(12).toInt()
        iconSpacing = spToPx(4).toInt()
        minWidth = dpToPx(48).toInt()
        minHeight = dpToPx(48).toInt()
        gravity = Gravity.CENTER
        if (badgePaint == null) {
            badgePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            badgePaint!!.color = Color.RED
        }
        if (textPaint == null) {
            textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            textPaint!!.textAlign = Paint.Align.CENTER
            textPaint!!.color = Color.WHITE
            textPaint!!.textSize = spToPx(12).toFloat()
        }
        if (attrs != null) {
            val styledAttribute: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SimpleMenuItem, defStyleAttr, 0)
            if (styledAttribute.hasValue(R.styleable.SimpleMenuItem_menuIcon)) {
                val drawable: Drawable? =
                    styledAttribute.getDrawable(R.styleable.SimpleMenuItem_menuIcon)
                setIcon(drawable)
            }
            // The TypedArray has to be recycled once its values are read.
            styledAttribute.recycle()
        }
    }

    private fun hasText(): Boolean {
        return !TextUtils.isEmpty(this.text)
    }

    /**
     * Uses the current display density; for example 48dp at density 2.0 gives 96px.
     */
    fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            this.context.resources.displayMetrics)
    }

    /**
     * Like dpToPx but for sp, which also follows the user's font scale.
     */
    private fun spToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            dp.toFloat(),
            this.context.resources.displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val hasText = this.hasText()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val measuredWidth = this.getMeasuredWidth()
        // Under AT_MOST the minimum is capped by the offered size: with minWidth 96px and an
        // AT_MOST 80px spec the minimum is 80, so a view measured at 60px is measured again at
        // exactly 80px.
        val min =
            if ((widthMode != View.MeasureSpec.AT_MOST)) minWidth else min(widthSize, minWidth)
        // An EXACTLY spec is left as given because the parent has fixed the width.
        if (widthMode != View.MeasureSpec.EXACTLY) {
            if (minWidth > 0 && measuredWidth < min) {
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY),
                    heightMeasureSpec)
            }
        }
        // Icon-only items: center the icon horizontally via left padding
        if (!hasText && icon != null) {
            val drawable = icon!!
            // For example a measured width of 96 and an icon 32 wide give a left padding of 32,
            // which centres the left compound drawable.
            super.setPadding((this.getMeasuredWidth() - drawable.bounds.width()) / 2,
                paddingTop,
                paddingRight,
                this.paddingBottom)
        }
    }

    /**
     * Keeps the aspect ratio, clamping width first and then height: with iconMaxSize 64, a 128×96
     * icon becomes 64×48, and a 40×100 icon becomes 25.6×64, stored as 25×64 after truncation.
     */
    fun setIcon(icon: Drawable?) {
        this.icon = icon
        if (icon != null) {
            var width: Float = icon.intrinsicWidth.toFloat()
            var height: Float = icon.intrinsicHeight.toFloat()
            if (width > iconMaxSize) {
                val ratio = iconMaxSize / width
                width = iconMaxSize.toFloat()
                height *= ratio
            }
            if (height > iconMaxSize) {
                val ratio = iconMaxSize / height
                height = iconMaxSize.toFloat()
                width *= ratio
            }
            // Bounds must be set here because setCompoundDrawables draws with the drawable's
            // current bounds instead of its intrinsic size.
            icon.setBounds(0, 0, width.toInt(), height.toInt())
        }
        setCompoundDrawables(icon, null, null, null)
        updateTextButtonVisibility()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        leftPadding = left
    }

    fun setReadPoint(readPoint: ReadPoint?) {
        requestLayout()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    fun setTitle(title: String?) {
        this.title = title
        updateTextButtonVisibility()
    }

    /**
     * Wraps the drawable with 8dp insets on every side so the visible background sits inside the
     * view, then raises the minimum size to 72×48dp and applies 15dp horizontal padding with no
     * vertical padding.
     */
    fun setTitleBackground(drawable: Drawable?) {
        val horizontalInset = dpToPx(8).toInt()
        val verticalInset = dpToPx(8).toInt()
        val insetDrawable = InsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset)
        setBackgroundDrawable(insetDrawable)
        minHeight = dpToPx(48).toInt()
        minWidth = dpToPx(72).toInt()
        setPadding(dpToPx(15).toInt(), 0, dpToPx(15).toInt(), 0)
    }

    /**
     * An icon clears the text; setIcon(null) restores the stored title.
     */
    private fun updateTextButtonVisibility() {
        text = if (hasNoIcon()) title else null
    }
}
