package com.welsalia.common.util

import android.app.Application
import android.content.pm.PackageManager
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.koin.java.KoinJavaComponent

/** The "packet sha" sent with a login: SHA-1 (hex) of the app's signing certificate. */
object PacketShaUtil {
    fun getPacketSha(appId: String): String {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        // GET_SIGNATURES is deprecated. Only the first signature is hashed, and SHA-1 always gives
        // 40 hex characters.
        @Suppress("DEPRECATION")
        val signature = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES)
            .signatures?.firstOrNull()
        // An unsigned package (as under Robolectric) hashes the app id instead.
        return (signature?.toByteArray()?.toByteString() ?: appId.encodeUtf8()).sha1().hex()
    }
}
