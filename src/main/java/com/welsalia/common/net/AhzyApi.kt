/*
 * Retrofit service declaration for the app's backend. Each suspend function is one HTTP call:
 * @Query values are appended to the URL, @Body objects are serialized by the configured converter,
 * and @Path fills the placeholder in the path. Each call returns its declared type directly, so
 * the caller gets the parsed value or an exception thrown by the suspend call.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.AlipaySignStatus
import com.welsalia.common.data.bean.AuditAdMaterialResp
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LastLoginInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.SearchAdResp
import com.welsalia.common.data.bean.ShieldDeviceReq
import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The maker's server (stubs/ holds its replacement). Answers come in the AhzyCommonResponse
 * envelope; a result typed Any? is not read by the callers.
 */
interface AhzyApi {

    /**
     * appId and channel are sent as query parameters, and the body is parsed straight into
     * UpdateInfo.
     */
    @GET("api/app/update")
    suspend fun getUpdateInfo(@Query("appId") appId: String, @Query("channel") channel: String): UpdateInfo

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody

    @POST("api/feedback")
    suspend fun feedback(@Body feedback: Feedback): Any?

    @POST("api/track/{type}")
    suspend fun trackEvent(@Path("type") type: String, @Body trackEventReq: TrackEventReq): Any?

    /** The rows are StatisticsEntity. */
    @POST("api/statistics")
    suspend fun uploadStatistics(
        @Body statisticsEntityList: List<@JvmSuppressWildcards Any>,
        @Query("channel") channel: String
    ): Any?

    @GET("api/login/last")
    suspend fun getLastLoginInfo(@Query("deviceNum") deviceNum: String, @Query("appId") appId: String): LastLoginInfo

    @POST("api/login/device")
    suspend fun login(@Body loginReq: LoginReq): LoginResp

    /**
     * The token goes in the query string as refresh_token, not in a body.
     */
    @POST("api/login/refresh")
    suspend fun refreshToken(@Query("refresh_token") refreshToken: String): LoginResp

    @Headers("NEED-LOGIN: true")
    @GET("api/user")
    suspend fun getUser(): User

    @Headers("NEED-LOGIN: true")
    @POST("api/logout")
    suspend fun logout(): Any?

    @GET("api/app/key")
    suspend fun getAppKey(): String?

    @GET("api/app/service-url")
    suspend fun getServiceUrl(): String?

    @POST("api/goods/valid")
    suspend fun getValidGoodIds(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Body goodIds: List<Long>
    ): List<Long>?

    @POST("api/device/shield")
    suspend fun shieldDevice(@Body shieldDeviceReq: ShieldDeviceReq): Any?

    @GET("api/pay/alipay/status")
    suspend fun getAlipaySignStatus(@Query("recordId") recordId: Long): AlipaySignStatus

    /**
     * Both values go as query parameters, and the answer is read as a bare Boolean.
     */
    @GET("api/pay/alipay/check")
    suspend fun checkAlipaySign(@Query("userId") userId: String, @Query("outTradeNo") outTradeNo: String): Boolean

    /**
     * test is sent in the query as the literal true or false.
     */
    @GET("api/ad/search")
    suspend fun getSearchAd(@Query("deviceId") deviceId: String, @Query("test") test: Boolean): SearchAdResp

    @GET("api/goods/group")
    suspend fun getGroupGoodList(@Query("groupId") groupId: String, @Query("goodType") goodType: String): List<GoodInfo>

    /**
     * All three filters are non-null query parameters, so each request carries all of them.
     */
    @GET("api/goods")
    suspend fun getGoodList(
        @Query("goodType") goodType: String,
        @Query("channel") channel: String,
        @Query("deviceId") deviceId: String
    ): List<GoodInfo>

    /** App and ad-switch config for AdConfigStore. */
    @GET("api/app/config")
    suspend fun getAppConfig(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("versionCode") versionCode: Int
    ): Map<String, Any?>

    @GET("api/app/audit-material")
    suspend fun getAuditAdMaterial(@Query("appId") appId: String, @Query("channel") channel: String): AuditAdMaterialResp
}
