package com.welsalia.common.data.bean

/**
 * authType defaults to null, so LastLoginInfo() names no login type.
 */
data class LastLoginInfo(val authType: String? = null)
