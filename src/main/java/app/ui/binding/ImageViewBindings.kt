/*
 * Data binding adapter that tints an ImageView with the theme's colorPrimary when tintPrimaryColor
 * is true, and clears any tint when it is false.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.welsalia.common.R

object ImageViewBindings {
    @JvmStatic
    @BindingAdapter("tintPrimaryColor")
    fun setTintPrimaryColor(imageView: ImageView, isTint: Boolean) {
        if (isTint) {
            try {
                val colorPrimary = imageView.context.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary))
                // The fallback color is used only when the theme does not define colorPrimary.
                val tintColor = colorPrimary.getColor(0, 0xFF00FF00.toInt())
                imageView.imageTintList = ColorStateList.valueOf(tintColor)
                colorPrimary.recycle()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            imageView.imageTintList = null
        }
    }
}
