package com.welsalia.common.data.bean

/** The server's update answer (AhzyApi.getUpdateInfo). */
data class UpdateInfo(
    val versionCode: Int = 0,
    val content: String? = null,
    val forceStatus: Boolean = false,
    val lowerLimit: Int? = null,
    val upperLimit: Int? = null,
    val recommendStatus: Boolean = false,
    val remindCount: Int = 0,
    val installPackageSwitch: Boolean = false,
    val url: String? = null,
    val tipsStatus: Boolean? = null
)
