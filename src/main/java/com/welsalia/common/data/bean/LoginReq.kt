package com.welsalia.common.data.bean

/**
 * Only code may be null; every other field must be set.
 */
data class LoginReq(
    val sign: String,
    val channel: String,
    val deviceNum: String,
    val deviceId: String,
    val packetSha: String,
    val type: String,
    val code: String?,
    val versionCode: Int,
    val timeStamp: Long
)
