package com.welsalia.common.data.bean

/**
 * opValueTwo and logic are optional, and bdAdsLaunch stays false unless given.
 */
data class StoreAdvertisingEventOp(
    val eventType: String,
    val op: String,
    val opValue: Int,
    val opValueTwo: Int? = null,
    /** "and" / "or" */
    val logic: String? = null,
    val bdAdsLaunch: Boolean = false
)
