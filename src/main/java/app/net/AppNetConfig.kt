/*
 * Builds the Retrofit and OkHttp setup for the app's API by filling in ApiClient's customize hooks
 * and calling its buildRetrofit with a base URL taken from UrlConfig. customizeOkHttp adds TLS
 * checks when the scheme is https, then adds a fixed chain of interceptors. Debug or test logging
 * depends on the Application resolved from Koin. The open flags let a subclass change the accepted
 * hosts and turn file logging off.
 */
package app.net

import android.app.Application
import okhttp3.logging.HttpLoggingInterceptor
import com.welsalia.common.AhzyCommon
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.net.AhzyApi
import interceptor.CommonInterceptor
import network.ApiClient
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

/**
 * 应用网络配置
 */
open class AppNetConfig : ApiClient() {

    open fun getBaseUrl(): String = UrlConfig.scheme + "://" + UrlConfig.host + ":" + UrlConfig.port + "/"

    open fun isTestHostEnabled(): Boolean = true

    open fun isHttpsEnabled(): Boolean = true

    override fun customizeRetrofit(builder: Retrofit.Builder) {
        builder.addConverterFactory(AhzyConverterFactory.create(moshi))
    }

    override fun customizeOkHttp(builder: OkHttpClient.Builder) {
        // HTTPS 证书与主机名校验
        if (UrlConfig.scheme == "https") {
            if (isTestHostEnabled()) {
                // Accepts only the two listed hosts, and each of them must still pass the
                // platform's default hostname check.
                builder.hostnameVerifier(SslUtils.hostVerifier("primary.example", "secondary.example"))
            } else {
                builder.hostnameVerifier(SslUtils.hostVerifier())
            }
            builder.sslSocketFactory(SslUtils.createSocketFactory(), SslUtils.createTrustManager())
        }

        // 业务拦截器
        builder.addInterceptor(AuthInterceptor())
        // OkHttp runs interceptors in the order they are added, so a retry re-proceeds only
        // through the interceptors added after RetryInterceptor.
        builder.addInterceptor(CommonInterceptor())
        builder.addInterceptor(AuthHeaderInterceptor(NetParams.headers))
        builder.addInterceptor(RetryInterceptor())

        // 域名降级 fallback
        if (isTestHostEnabled()) {
            builder.addInterceptor(DomainFallbackInterceptor(arrayOf("primary.example", "secondary.example")))
        }

        // Debug/Test 时添加文件日志
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        // Throws ClassCastException if the Application does not implement IAhzyParamsProvider.
        val debug = (app as IAhzyParamsProvider).isDebug
        if (isHttpsEnabled() && (debug || AhzyCommon.getAppEnv(app) == "test")) {
            builder.addInterceptor(FileLogInterceptor())
        }

        // Ahzy 日志拦截器
        val logInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        logInterceptor.setLevel(
            if (debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        )
        builder.addInterceptor(logInterceptor)
    }

    /** 以 [getBaseUrl] 创建 Retrofit */
    fun genRetrofitClient(): Retrofit = buildRetrofit(getBaseUrl())

    /** 获取 AhzyApi 实例 */
    fun getAhzyApi(): AhzyApi = genRetrofitClient().create(AhzyApi::class.java)
}
