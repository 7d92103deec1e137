package com.welsalia.common.data.bean

/**
 * data may be null, and values inside the map may be null too.
 */
data class TrackEventReq(val data: Map<String, Any?>? = null)
