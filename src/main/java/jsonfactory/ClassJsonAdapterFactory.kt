package jsonfactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The reflective class adapter's place in the chain. Moshi ends every chain with its own class
 * adapter, so this answers no type and leaves plain classes to it.
 */
class ClassJsonAdapterFactory : JsonAdapter.Factory {
    /**
     * Returning null makes Moshi try the next factory, for every type.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}
