/*
 * Forwards keyed reads and writes to a SizeLimitedCache built from the optional maximum size.
 */
package com.welsalia.base.coroutine.cache

/**
 * 缓存包装类
 * @param maxSize 缓存的最大容量
 */
class CacheWrapper(maxSize: Long? = null) {

    val cache = SizeLimitedCache(maxSize)

    operator fun get(key: Any): Any? {
        return cache.get(key)
    }

    fun put(key: Any, value: Any) {
        cache.put(key, value)
    }
}
