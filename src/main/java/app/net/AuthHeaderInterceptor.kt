/*
 * OkHttp interceptor that stamps each outgoing request with identity and signing headers, then
 * uses the response's Date header to calibrate the shared ServerTime clock. addHeaders copies the
 * non-null entries of the constructor map, adds app id, channel and version code from the
 * Koin-provided Application, and fills deviceNum, timeStamp and content only when the request
 * lacks them. The content header is an AES/CBC encryption whose IV is built from the same
 * timestamp sent in timeStamp, so both come from one value. Calibration runs only while
 * ServerTime.hasDiff() is false.
 */
package app.net

import android.app.Application
import android.util.Base64
import com.welsalia.base.util.DeviceUtils
import com.welsalia.common.AhzyCommon
import com.welsalia.common.IAhzyParamsProvider
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.java.KoinJavaComponent
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AuthHeaderInterceptor(private val mNetParas: Map<String, Any?>) : Interceptor {
    /**
     * Resolved from Koin on first use; it must implement IAhzyParamsProvider, otherwise the casts
     * below throw and addHeaders fails with IOException.
     */
    val mApp: Application by lazy { KoinJavaComponent.get<Application>(Application::class.java) }

    fun buildRequest(builder: Request.Builder): Request {
        return builder.build()
    }

    fun addHeaders(request: Request): Request {
        val build = request.newBuilder()
        try {
            // Keys mapped to null produce no header, so a key becomes a header only once a value
            // is set for it.
            mNetParas.keys.forEach {
                mNetParas[it]?.let { value ->
                    build.addHeader(it, value.toString())
                }
            }
            build.addHeader(
                "appId",
               (mApp as IAhzyParamsProvider).appId
            )
            build.addHeader(
                "channel",
                AhzyCommon.getAppChannel(mApp)
            )
            build.addHeader(
                "versionCode",
                (mApp as IAhzyParamsProvider).versionCode.toString()
            )
            // The encrypted device id is cached in the companion, so requests after the first
            // reuse it without encrypting again.
            if (request.headers["deviceNum"] == null) {
                val deviceNum = DeviceUtils.getDeviceId(mApp)
                build.addHeader("deviceNum", deviceNum.getOrCreateKey())
            }
            // An existing timeStamp header wins; otherwise the ServerTime value is added, and
            // either way the same string feeds the content IV below.
            val timeStamp = request.headers["timeStamp"] ?: ServerTime.now().toString().also {
                build.addHeader(
                    "timeStamp",
                    it
                )
            }
            // The timestamp enters only through the IV, while the key is the fixed one in
            // aesEncrypt; AES/CBC needs a 16-byte IV, so "aes" plus a 13-character timestamp fits,
            // and any other length makes aesEncrypt return an empty string.
            if (request.headers["content"] == null) {
                // Request signature: AES of the timestamp plus a salt, keyed by the timestamp
                build.addHeader(
                    "content",
                    aesEncrypt(
                        content = timeStamp + "CONTENT_SALT_PLACEHOLDER",
                        iv = "aes$timeStamp"
                    )
                )
            }
            return buildRequest(build)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including a wrong Application type, surfaces as IOException so OkHttp
            // reports it like a network error.
            throw IOException("make header fail-->" + e.message)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(addHeaders(chain.request()))

        val appTime = ServerTime
        val hasDiff = appTime.hasDiff()
        val responseDate = response.headers["Date"]
        // The Date header is in RFC 1123 form, so it is parsed in GMT with English day and month
        // names.
        if(!hasDiff) {
            if(responseDate != null) {
                AppLogger.d("intercept, responseDate: $responseDate")

                try {
                    val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH)
                    format.timeZone = TimeZone.getTimeZone("GMT")
                    val responseTimestamp: Long? = format.parse(responseDate)?.time
                    AppLogger.d("responseTimestamp: $responseTimestamp")
                    // A null parse result throws here and is caught below, so a bad Date header
                    // only logs and never fails the call.
                    appTime.setDiffTime(responseTimestamp!!)
                } catch (e: Throwable) {
                    AppLogger.e(e)
                }
            }
        }
        return response
    }

    companion object {
        // Encrypted device number, computed once and shared by all instances
        private var cachedKey: String? = null

        /**
         * Encrypts only on the first call; later calls return the stored result without looking at
         * the receiver.
         */
        fun String.getOrCreateKey(): String {
            if (cachedKey == null) {
                cachedKey = aesEncrypt(this, "732jdsH3hsh39lnV")
            }
            return cachedKey!!
        }

        /**
         * Returns the ciphertext as Base64 without line breaks, or an empty string if the cipher
         * rejects the key, IV or input.
         */
        private fun aesEncrypt(content: String, iv: String): String {
            return try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec("0000000000000000".toByteArray(Charsets.UTF_8), "AES"),
                    IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
                )
                val result = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
                Base64.encodeToString(result, Base64.NO_WRAP)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
