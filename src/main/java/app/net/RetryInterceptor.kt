/*
 * Re-sends a request while the response is missing or unsuccessful, up to maxRetries attempts. A
 * RETRY_COUNT header counts as attempts already used.
 */
package app.net

import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 重试拦截器
 */
internal class RetryInterceptor(private val maxRetries: Int = 0) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var tryCount = 0
        val request = chain.request()
        var response = kotlin.runCatching { chain.proceed(request) }
            .onFailure { AppLogger.e(it) }
            .getOrNull()
        // A RETRY_COUNT of 2 with maxRetries 3 allows one retry, and with maxRetries 0 the loop
        // never runs. A non-numeric value throws NumberFormatException.
        request.header("RETRY_COUNT")?.let { tryCount = it.toInt() }
        // 如果当前请求不成功，则会尝试重试
        while (response?.isSuccessful != true && tryCount < maxRetries) {
            tryCount++
            // 需要重新关闭上一次的response，不然会发生内存泄露
            response?.close()
            response = kotlin.runCatching { chain.proceed(request) }
                .onFailure { AppLogger.e(it) }
                .getOrNull()
        }

        if (response == null) {
            // Exceptions from proceed are only logged, so when every attempt threw, the caller
            // receives this IOException instead.
            throw IOException("All retry failed")
        }
        return response
    }
}
