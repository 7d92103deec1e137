/*
 * Describes simple HTTP requests. The factory functions return a RequestBuilder with its method
 * and body flag already set, and addHeader and addParam fill its mutable maps and return the
 * builder so calls can be chained.
 */
package com.welsalia.common.util

object SimpleHttpUtil {

    enum class SimpleRequestMethod {
        Get, Post
    }

    class RequestBuilder(
        val url: String,
        val method: SimpleRequestMethod,
        val body: Boolean = false
    ) {
        var headers = mutableMapOf<String, String>()
        var params = mutableMapOf<String, Any>()

        fun addHeader(key: String, value: String) = apply {
            headers[key] = value
        }

        fun addParam(key: String, value: Any) = apply {
            params[key] = value
        }
    }

    fun newGetRequest(url: String) = RequestBuilder(url, SimpleRequestMethod.Get)

    /**
     * Only POST requests set body to true.
     */
    fun newPostRequest(url: String) = RequestBuilder(url, SimpleRequestMethod.Post, true)

}
