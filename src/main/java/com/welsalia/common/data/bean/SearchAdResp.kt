package com.welsalia.common.data.bean

/**
 * items may be null or empty, and each item is an untyped map.
 */
data class SearchAdResp(val items: List<Map<String, Any?>>? = null)
