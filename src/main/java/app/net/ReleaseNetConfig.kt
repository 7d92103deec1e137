/*
 * Configures OkHttp for release builds through ApiClient's hooks. It applies the platform's
 * default hostname and certificate checks, adds common and retry interceptors, and adds file and
 * body logging only in debug or test. getRequestApi builds a new Retrofit on every call, using the
 * UrlConfig base URL.
 */
package app.net

import android.app.Application
import okhttp3.logging.HttpLoggingInterceptor
import com.welsalia.common.AhzyCommon
import com.welsalia.common.IAhzyParamsProvider
import interceptor.CommonInterceptor
import network.ApiClient
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

/**
 * Release 版网络配置：通过 [ApiClient] 扩展点完成定制。
 */
class ReleaseNetConfig : ApiClient() {

    /**
     * Adds nothing, so the Retrofit builder is used exactly as buildRetrofit prepares it.
     */
    override fun customizeRetrofit(builder: Retrofit.Builder) {
        // 不变
    }

    override fun customizeOkHttp(builder: OkHttpClient.Builder) {
        // 系统默认的证书与主机名校验
        builder.hostnameVerifier(SslUtils.defaultVerifier())
        builder.sslSocketFactory(SslUtils.createSocketFactory(), SslUtils.createTrustManager())

        // 获取应用上下文用于条件判断
        val app = KoinJavaComponent.get<Application>(Application::class.java)

        // 业务拦截器
        builder.addInterceptor(CommonInterceptor())
        // Because it is added after CommonInterceptor, a retry re-proceeds only through the
        // interceptors added later.
        builder.addInterceptor(RetryInterceptor())

        // 业务文件日志（Debug/Test 时输出到文件）
        if ((app as IAhzyParamsProvider).isDebug || AhzyCommon.getAppEnv(app) == "test") {
            builder.addInterceptor(FileLogInterceptor())
        }

        // Ahzy 日志拦截器
        val logInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        // Resolves the Application from Koin again. The cast throws if the Application does not
        // implement IAhzyParamsProvider.
        val release = KoinJavaComponent.get<Application>(Application::class.java)
        logInterceptor.setLevel(
            if ((release as IAhzyParamsProvider).isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        )
        builder.addInterceptor(logInterceptor)
    }

    /**
     * 获取 Release 专用 RawRequestApi。
     * 通过独立的 Retrofit 实例（baseUrl 为 scheme://host:port/）。
     */
    fun getRequestApi(): RawRequestApi {
        val baseUrl = UrlConfig.scheme + "://" + UrlConfig.host + ":" + UrlConfig.port + "/"
        return buildRetrofit(baseUrl).create(RawRequestApi::class.java)
    }
}
