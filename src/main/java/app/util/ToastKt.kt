/*
 * Short and long toast helpers. The Safely extensions show the toast at once on the main thread
 * and otherwise post it to a Handler on the main looper. The post functions show the toast
 * immediately and are what that posted runnable calls.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

fun postShortToast(context: Context, message: CharSequence) {
    showShortToastNow(context, message)
}

/**
 * When the fragment has no activity, this returns null and shows nothing.
 */
fun Fragment.showShortToastFromFragment(message: CharSequence) = activity?.showShortToastSafely(message)

fun Context.showShortToastSafely(message: CharSequence) {
    // Comparing loopers tells whether the caller is on the main thread; any other thread gets the
    // toast posted to the main looper rather than created in place.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        showShortToastNow(this, message)
    } else {
        Handler(Looper.getMainLooper()).post {
            postShortToast(this, message)
        }
    }
}

fun showShortToastNow(context: Context, sequence: CharSequence) {
    Toast.makeText(context, sequence, Toast.LENGTH_SHORT).show()
}

fun postLongToast(context: Context, message: CharSequence){
    showLongToastNow(context, message)
}

fun Fragment.showLongToastFromFragment(message: CharSequence) = activity?.showLongToastSafely(message)

fun Context.showLongToastSafely(message: CharSequence) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        showLongToastNow(this, message)
    } else {
        Handler(Looper.getMainLooper()).post {
            postLongToast(this, message)
        }
    }
}

fun showLongToastNow(context: Context, sequence: CharSequence) {
    Toast.makeText(context, sequence, Toast.LENGTH_LONG).show()
}
