package com.welsalia.common.data.bean

/**
 * Only responseData is nullable; the request data and both times are always set.
 */
data class HttpLog(
    val requestTime: Long,
    val requestData: String,
    val responseTime: Long,
    val responseData: String?
)
