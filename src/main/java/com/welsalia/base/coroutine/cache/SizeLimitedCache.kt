package com.welsalia.base.coroutine.cache

/**
 * Memory cache that keeps at most maxSize entries (no limit when null), dropping the least
 * recently used first.
 */
class SizeLimitedCache(private val maxSize: Long?) {
    private val map = object : LinkedHashMap<Any, Any>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any, Any>?): Boolean =
            maxSize != null && size > maxSize
    }

    @Synchronized
    fun get(key: Any): Any? = map[key]

    @Synchronized
    fun put(key: Any, value: Any) {
        map[key] = value
    }
}
