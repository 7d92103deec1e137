/*
 * Checks that a value written through one JsonCache is read back by a fresh instance, which has an
 * empty memory cache and must read disk, that an unknown key gives null, and that NetworkCache
 * stores a short string with its byte length.
 */
package com.welsalia.base.coroutine.cache

import com.welsalia.common.data.bean.UpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonCacheTest {
    @Test
    fun valueComesBackFromDiskAfterRestart() {
        val info = UpdateInfo(versionCode = 7, content = "Neue Version", url = "http://127.0.0.1/a.apk")
        JsonCache().put("updateInfo/Latest", info, UpdateInfo::class.java)
        // A new JsonCache has an empty memory cache, as after a restart.
        assertEquals(info, JsonCache().get<UpdateInfo>("updateInfo/Latest", UpdateInfo::class.java))
        assertEquals(null, JsonCache().get<UpdateInfo>("other", UpdateInfo::class.java))
    }

    @Test
    fun shortValueIsStoredWithItsLength() {
        val cache = NetworkCache()
        cache.put("power", "on")
        // The two-character value "on" occupies 2 bytes in entry index 0; use closes the snapshot
        // after the check.
        cache.diskCache["power"]!!.use { assertEquals(2L, it.getLength(0)) }
        assertEquals(2L, cache.diskCache.size())
    }
}
