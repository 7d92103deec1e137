package com.welsalia.common.data.bean

/**
 * shieldType has no default and must be given.
 */
data class ShieldDeviceReq(val shieldType: String)
