package com.welsalia.common.data.bean

/**
 * Every field is required; none has a default or may be null.
 */
data class StoreAdvertisingAdIncome(
    val appId: String,
    val deviceId: String,
    val versionCode: Int,
    val networkName: String,
    val revenue: Double,
    val channel: String,
    val adType: String,
    val showId: String
)
