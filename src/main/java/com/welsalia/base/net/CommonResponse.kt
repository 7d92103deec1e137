package com.welsalia.base.net

/** A server answer as the error path keeps it. */
data class CommonResponse(
    val code: String,
    val data: Any?,
    val msg: String?,
    val extra: Any?
)
