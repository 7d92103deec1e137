package app.net

import okhttp3.RequestBody
import okhttp3.ResponseBody
import o00OOooO.OooOO0_2
import o00OOooO.OooOOO
import o00OOooO.OooOOOO_2
import o00OOooO.OooOo00_2
import o00OOooO.o000000O_2
import o00OOooO.o000oOoO_2
import o00OOooO.o0Oo0oo_2
import o00OOooO.oo000o_2
import o00OOooO.oo0o0Oo_2
import okhttp3.Response

/** 原始请求接口。 */
interface RawRequestApi {

    /**
     * Every call returns a nullable Response wrapping the raw ResponseBody, so callers must handle
     * null as well as the HTTP status.
     */
    @OooOo00_2
    suspend fun get(
        @o000000O_2 url: String,
        @oo0o0Oo_2 params: Map<String, String>?,
        @o000oOoO_2 headers: Map<String, String>,
    ): Response<ResponseBody>?

    @OooOOOO_2
    @oo000o_2("{path}")
    suspend fun getPath(
        @o0Oo0oo_2(encoded = true, value = "path") url: String,
        @OooOOO params: Map<String, String>?,
        @o000oOoO_2 headers: Map<String, String>,
    ): Response<ResponseBody>?

    @oo000o_2("{path}")
    suspend fun post(
        @o0Oo0oo_2(encoded = true, value = "path") url: String,
        @OooOO0_2 requestBody: RequestBody,
        @o000oOoO_2 headers: Map<String, String>,
    ): Response<ResponseBody>?
}
