/*
 * Extension helpers that convert dp floats to pixels and round a view's shape, either by clipping
 * it to a rounded outline or by replacing its background with a GradientDrawable; every radius is
 * converted with dpToPx first.
 */
package app.view

import android.content.res.Resources
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider

// view utils extend kt
fun Float.dpToPx(): Int =
        (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()


fun View.roundCorners(radius: Float) {
    // 设置圆角
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline uses the view's size at the time it is queried, and the radius is
            // rounded to whole pixels, e.g. 8f at density 2.75 gives 22.5, which truncates to
            // 22px.
            outline.setRoundRect(0,0,view.width,view.height, radius.dpToPx().toFloat())
        }
    }
    // 设置裁剪
    clipToOutline = true
}


fun View.setRoundedBackground(
        color: Int?,
        radius: Float) {
    val drawable = GradientDrawable().apply {
        cornerRadius = radius.dpToPx().toFloat()
        // A null color leaves the drawable's fill unset.
        color?.let { setColor(it) }
    }

    background = drawable
}


fun View.setCornerBackground(
        color: Int? = null,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        bottomRightRadius: Float = 0f
) {
    val drawable = GradientDrawable().apply {
        // GradientDrawable reads an x and y radius pair per corner, going clockwise from top-left,
        // so bottom-right comes before bottom-left.
        cornerRadii = floatArrayOf(
                topLeftRadius.dpToPx().toFloat(), topLeftRadius.dpToPx().toFloat(),     // 左上角
                topRightRadius.dpToPx().toFloat(), topRightRadius.dpToPx().toFloat(),   // 右上角
                bottomRightRadius.dpToPx().toFloat(), bottomRightRadius.dpToPx().toFloat(),   // 右下角
                bottomLeftRadius.dpToPx().toFloat(), bottomLeftRadius.dpToPx().toFloat() // 左下角
        )
        color?.let { setColor(it) }
    }

    background = drawable
}
