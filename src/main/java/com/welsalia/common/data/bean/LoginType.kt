package com.welsalia.common.data.bean

/**
 * Unlike LoginChannel, this has PHONE, DEVICE_NUM and UNKNOWN but no HUAWEI.
 */
enum class LoginType { WECHAT, QQ, PHONE, DEVICE_NUM, UNKNOWN }
