/*
 * Retries a failed request on backup domains, but only when it was addressed to the first entry of
 * the domain list. Each failure moves to the next index by string-replacing the previous domain in
 * the URL and closing the earlier response, until a call succeeds or the list ends.
 */
package app.net

import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class DomainFallbackInterceptor(private val mDomainList: Array<String>) : Interceptor {

    /**
     * Set by intercept for the current request and read by every recursive doRequest step.
     */
    private var matched = false

    fun matchesPrimaryHost(host: String): Boolean {
        return mDomainList.firstOrNull() == host
    }

    fun replaceDomain(url: String, oldIndex: Int, newIndex: Int): String {
        return if (newIndex < mDomainList.size && oldIndex < mDomainList.size) {
            url.replace(mDomainList[oldIndex], mDomainList[newIndex])
        } else {
            url
        }
    }

    // Retries the request on the next domain while requests to the primary host fail
    private fun doRequest(chain: Interceptor.Chain, request: Request, nowIndex: Int, nowResponse: Response? = null): Response {
        AppLogger.d("doRequest, url: ${request.url}")
        val response = runCatching {
            nowResponse?.close()
            var response: Response? =
                try {
                    chain.proceed(request)
                } catch (e: Throwable) {
                    AppLogger.e(e)
                    null
                }
            // With three domains, a failure at index 0 retries at 1, then at 2; at index 2 this
            // check fails and the last response, even unsuccessful, is returned.
            if(matched && (response == null || !response!!.isSuccessful) && nowIndex < mDomainList.size - 1) {
                val newBuilder = request.newBuilder()
                val newIndex = nowIndex + 1
                val newRequest = newBuilder.url(replaceDomain(request.url.toString(), nowIndex, newIndex)).build()
                response = doRequest(chain, newRequest, newIndex, response)
            }
            response
        }.getOrNull()
        // If every attempt threw, the null result becomes a bare IOException.
        return response ?: throw IOException()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        matched = matchesPrimaryHost(request.url.host)
        return doRequest(chain, request, 0)
    }
}
