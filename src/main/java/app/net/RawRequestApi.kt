/*
 * Declares Retrofit calls that take caller-built URLs, parameters and headers and return the raw
 * response body, leaving parsing to the caller.
 */
package app.net

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url
import retrofit2.Response

/** 原始请求接口。 */
interface RawRequestApi {

    @GET
    suspend fun get(
        @Url url: String,
        @QueryMap params: Map<String, String>?,
        @HeaderMap headers: Map<String, String>,
    ): Response<ResponseBody>?

    @FormUrlEncoded
    @POST("{path}")
    suspend fun getPath(
        @Path(encoded = true, value = "path") url: String,
        @FieldMap params: Map<String, String>?,
        @HeaderMap headers: Map<String, String>,
    ): Response<ResponseBody>?

    @POST("{path}")
    suspend fun post(
        @Path(encoded = true, value = "path") url: String,
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>,
    ): Response<ResponseBody>?
}
