package com.welsalia.common.data.bean

/**
 * config is an untyped map and is null when the answer has none.
 */
data class SearchDemoConfigResp(val config: Map<String, Any?>? = null)
