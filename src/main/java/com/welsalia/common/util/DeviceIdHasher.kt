package com.welsalia.common.util

import okio.ByteString.Companion.encodeUtf8

/** The device id as the server receives it: its MD5 in lower-case hex. */
object DeviceIdHasher {
    /**
     * Always 32 hex characters, and the same id always gives the same hash.
     */
    fun hash(deviceId: String): String = deviceId.encodeUtf8().md5().hex()
}
