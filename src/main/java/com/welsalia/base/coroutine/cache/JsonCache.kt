package com.welsalia.base.coroutine.cache

import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent.inject
import okio.ByteString.Companion.encodeUtf8
import java.lang.reflect.Type

/**
 * 使用方法：
 * JsonCache.getInstance().put<ApiResp<SyncReq?>?>("key", resp, object : TypeToken<ApiResp<SyncReq?>?>() {}.type)
 * JsonCache.getInstance().get<SyncReq?>("key", object : TypeToken<SyncReq?>() {}.type)
 */
class JsonCache {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val instanceLazy = lazy {
            JsonCache()
        }

        fun getInstance(): JsonCache {
            return instanceLazy.value
        }
    }

    private var memoryCacheSize: Int = 5 * 1024 * 1024
    private var diskCacheSize: Long = 10 * 1024 * 1024
    private var fileCount = 1
    private var diskVersion = 1
    private val diskCacheLazy = lazy {
        NetworkCache(fileCount, diskCacheSize, diskVersion)
    }
    private val memoryCacheLazy = lazy {
        CacheWrapper(memoryCacheSize.toLong())
    }

    private val memoryCache: CacheWrapper
        get() = memoryCacheLazy.value
    private val diskCache: NetworkCache
        get() = diskCacheLazy.value

    operator fun <T> get(key: String, type: Type): T? {
        // The memory cache uses the raw key, while the disk cache uses its MD5 in hex, which
        // DiskLruCache's key rule ([a-z0-9_-]{1,64}) accepts.
        var json = memoryCache[key] // 优先读取内存缓存
        if (json == null) { // 内存缓存没有，读取磁盘缓存
            key.let { it.encodeUtf8().md5().hex() }.let {
                json = diskCache[it] // 磁盘缓存使用 key 的 MD5
                // A miss in both caches returns null before Moshi is touched.
                json = json ?: return null
            }
        }
        // Moshi is fetched from Koin on each call, and the type must match the one used by put.
        return inject<Moshi>(Moshi::class.java).value
            .adapter<T>(type)
            .fromJson(json.toString())
    }

    fun <T> put(key: String, t: T?, type: Type) {
        // Empty keys and null values are never stored, so a later get on them finds nothing.
        if (key == "" || t == null) return
        val json = inject<Moshi>(Moshi::class.java).value
            .adapter<T>(type)
            .toJson(t)
        memoryCache.put(key, json) // 存入内存
        key.let { it.encodeUtf8().md5().hex() }.let {
            diskCache.put(it, json) // 磁盘缓存使用 key 的 MD5
        }
    }
}
