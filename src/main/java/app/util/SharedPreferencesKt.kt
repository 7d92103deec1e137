/*
 * Context extensions that read and write one SharedPreferences file, named after the app's package
 * and opened in private mode. The getters pass straight through with a default. Writes go through
 * edit2, which builds an Editor holding a single typed put; putCommit then saves synchronously and
 * putAndApply asynchronously.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

fun Context.getSp2(): SharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)

fun Context.getString2(key: String, defValue: String? = null): String? {
    return getSp2().getString(key, defValue)
}

fun Context.getBoolean2(key: String, defValue: Boolean = false): Boolean {
    return getSp2().getBoolean(key, defValue)
}

fun Context.getFloat2(key: String, defValue: Float): Float {
    return getSp2().getFloat(key, defValue)
}

fun Context.getInt2(key: String, defValue: Int = 0): Int {
    return getSp2().getInt(key, defValue)
}

fun Context.getLong2(key: String, defValue: Long = 0): Long {
    return getSp2().getLong(key, defValue)
}

fun Context.getStringSet2(key: String, defValue: MutableSet<String>?): MutableSet<String>? {
    return getSp2().getStringSet(key, defValue)
}

/**
 * The put is chosen by the value's runtime type. A value of any other type adds nothing, so the
 * following commit or apply writes no change. The set branch casts without checking the element
 * type.
 */
fun Context.edit2(key: String, value: Any): SharedPreferences.Editor {
    return getSp2().edit().apply {
        when (value) {
            is Int -> putInt(key, value)
            is String -> putString(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is MutableSet<*> -> putStringSet(key, value as MutableSet<String>)
        }
    }

}

fun Context.putCommit(key: String, value: Any) {
    edit2(key, value).commit()
}

fun Context.putAndApply(key: String, value: Any) {
    return edit2(key, value).apply()
}
