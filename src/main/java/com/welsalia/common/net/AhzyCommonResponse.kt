package com.welsalia.common.net

/** The server's envelope: {"code": 200, "msg": "...", "data": ...}. */
data class AhzyCommonResponse(
    val code: Int? = null,
    val msg: String? = null,
    val data: Any? = null
)
