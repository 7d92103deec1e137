package com.welsalia.common.data.bean

data class AuthTokenInfo(
    val access_token: String,
    val refresh_token: String,
    val token_type: String,
    val expires_in: Long,
    /** Expiry time in ms. */
    val localExp: Long
) {
    /** The Authorization header value. */
    fun finalToken(): String = "$token_type $access_token"

    companion object {
        /**
         * localExp is now plus expires_in × 1000. For example, expires_in 7200 at time t gives t +
         * 7 200 000 ms.
         */
        fun copyFromLoginResp(resp: LoginResp) = AuthTokenInfo(
            resp.access_token, resp.refresh_token, resp.token_type, resp.expires_in,
            System.currentTimeMillis() + resp.expires_in * 1000
        )
    }
}
