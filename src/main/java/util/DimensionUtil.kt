package util

import android.content.Context
import android.util.TypedValue

/** dp and sp to pixels with the context's display metrics. */
object DimensionUtil {
    /**
     * The result is truncated toward zero: 3 dp at density 1.5 gives 4 px, not 5.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun spToPx(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
}
