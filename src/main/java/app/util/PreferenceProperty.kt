package app.util

import android.app.Application
import org.koin.java.KoinJavaComponent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate for [SharedPreferences].
 *
 * @param T Type of the property. Supports Booleans, Floats, Ints, Longs, Strings and their Set<String>
 * @property defaultValue the default value for the preference, can't be null
 * @constructor Create a [SharedPreferences] property delegate
 */
class PreferenceProperty<T : Any>(
    private val defaultValue : T,
    private val key: String? = null
) : ReadWriteProperty<Any, T> {

    /**
     * Resolved from Koin on first use, so Koin must be started before any access.
     */
    private val application by lazy { KoinJavaComponent.get<Application>(Application::class.java) }

    /**
     * Null means not loaded yet; after the first read, later reads never touch SharedPreferences.
     */
    private var cachedValue: T? = null

    /**
     * Get the preference value
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // A stored value changed elsewhere is not seen once cached.
        if (cachedValue == null) {
            // Falls back to the property name, so renaming the property changes the stored key.
            val name = key ?: property.name

            cachedValue = when (defaultValue) {
                is Int -> application.getInt2(name, defaultValue) as T
                is String -> application.getString2(name, defaultValue) as T
                is Long -> application.getLong2(name, defaultValue) as T
                is Boolean -> application.getBoolean2(name, defaultValue) as T
                is Float -> application.getFloat2(name, defaultValue) as T
                is Set<*> -> application.getStringSet2(
                    name,
                    (defaultValue as Set<*>).map { it.toString() }
                        .toSet() as MutableSet<String>?
                ) as T
                else -> error("Unsupported type")

            }
        }
        return cachedValue!!
    }

    /**
     * Set a new preference value
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val name = key ?: property.name

        when(value){
            is Boolean, is Float,is String, is Int, is Long, is Set<*> -> {
                application.putAndApply(name, value)
            }
            else -> error("Unsupported type")
        }
        // Cached only after the write is queued, so a failed type check leaves the cache
        // untouched.
        cachedValue = value

    }
}
