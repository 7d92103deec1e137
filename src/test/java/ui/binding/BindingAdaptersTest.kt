/*
 * Checks that the binding helpers survive bad input: an unknown or empty drawable name clears the
 * image, and an empty or unreadable color string leaves the text color unchanged.
 */
package ui.binding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun unknownDrawableNameAndUnreadableColorDoNotCrashTheBinding() {
        val image = ImageView(context).apply { setImageDrawable(ColorDrawable(Color.RED)) }
        image.setDrawableByName("no_such_drawable")
        // The red drawable set first shows that the unknown name cleared the image rather than
        // keeping the old one.
        assertNull(image.drawable)
        image.setDrawableByName("")
        assertNull(image.drawable)

        val text = TextView(context).apply { setTextColor(Color.RED) }
        setTextColorFromString(text, "")
        setTextColorFromString(text, "reddish")
        // Still red after both bad strings, so neither changed the color; #0000ff then parses to
        // Color.BLUE.
        assertEquals(Color.RED, text.currentTextColor)
        setTextColorFromString(text, "#0000ff")
        assertEquals(Color.BLUE, text.currentTextColor)
    }
}
