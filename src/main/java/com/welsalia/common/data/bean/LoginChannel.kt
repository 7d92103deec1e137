package com.welsalia.common.data.bean

/**
 * HUAWEI is listed here but has no entry in LoginType.
 */
enum class LoginChannel { QQ, WECHAT, HUAWEI }
