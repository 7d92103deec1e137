/*
 * Builds Retrofit instances on top of an OkHttpClient, with each timeout given in milliseconds,
 * and holds one shared Moshi set up with the app's adapter factories and an RFC 3339 Date adapter.
 * buildRetrofit creates its client through buildOkHttpClient. Each builder passes through an open
 * hook that a subclass can override, first customizeOkHttp and then customizeRetrofit, before
 * build() is called.
 */
package network

import com.welsalia.base.net.convert.BaseNetConfig
import com.welsalia.base.net.convert.CustomizeJsonAdapters
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter as DateAdapter
import jsonfactory.ClassJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Date
import java.util.concurrent.TimeUnit

open class ApiClient {
    companion object {
        /**
         * Moshi checks added adapters in the order they were added, so the BaseNetConfig factory
         * wins over the class factory and the Date adapter.
         */
        val moshi: Moshi = Moshi.Builder()
            .add(BaseNetConfig.adapterFactory)
            .add(ClassJsonAdapterFactory())
            .add(Date::class.java, DateAdapter())
            .add(CustomizeJsonAdapters())
            .build()
    }

    open fun customizeOkHttp(okHttpClientBuilder: OkHttpClient.Builder) {}
    open fun customizeRetrofit(retrofitBuilder: Retrofit.Builder) {}

    fun buildOkHttpClient(
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        // The hook runs after the timeouts are set, so a subclass can change them or add
        // interceptors.
        customizeOkHttp(builder)
        return builder.build()
    }

    /**
     * Each default is 10000 ms, which is 10 seconds.
     */
    fun buildRetrofit(
        baseUrl: String,
        connectTimeout: Long = 10000,
        readTimeout: Long = 10000,
        writeTimeout: Long = 10000
    ): Retrofit {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(buildOkHttpClient(connectTimeout, readTimeout, writeTimeout))
        customizeRetrofit(builder)
        return builder.build()
    }
}
