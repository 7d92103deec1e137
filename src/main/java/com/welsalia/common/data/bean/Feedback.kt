package com.welsalia.common.data.bean

/**
 * Every field except contact is required; contact defaults to null.
 */
data class Feedback(
    val appId: String,
    val channel: String,
    val content: String,
    val deviceNum: String,
    val versionCode: Int,
    val contact: String? = null
)
