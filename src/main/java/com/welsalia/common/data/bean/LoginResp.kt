package com.welsalia.common.data.bean

/** Answer of the sign-in calls (login, token refresh). */
data class LoginResp(
    val user_info: User? = null,
    val access_token: String = "",
    val refresh_token: String = "",
    val token_type: String = "Bearer",
    val expires_in: Long = 0
)
