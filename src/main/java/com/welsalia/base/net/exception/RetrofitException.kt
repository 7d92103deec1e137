package com.welsalia.base.net.exception

import com.welsalia.base.net.CommonResponse

class RetrofitException(
    val kind: ErrorKind,
    val response: CommonResponse? = null,
    val exception: Throwable? = null
) : RuntimeException(response?.msg ?: exception?.message, exception)
