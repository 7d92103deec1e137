/*
 * Records each HTTP exchange as a JSON list of HttpLog entries in one cache file. intercept reads
 * the request and a copy of the response body, and appendLog then rewrites the whole file with the
 * new entry, keeping only the newest maxCount entries. A request header HTTP_LOG_LEVEL set to NONE
 * skips logging. Any other value of that header is removed before the request is sent.
 */
package app.net

import android.content.Context
import android.net.Uri
import okhttp3.logging.HttpLoggingInterceptor
import com.welsalia.common.data.bean.HttpLog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import interceptor.isProbablyUtf8
import org.koin.java.KoinJavaComponent
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 网络请求日志拦截器，保存到[logFile]缓存文件
 */
class FileLogInterceptor() : Interceptor {

    companion object {
        val logFile: File
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        /**
         * Runs on first use of the companion, so Koin must already provide a Context. Falls back
         * to the internal cache when there is no external cache directory.
         */
        init {
            val context = KoinJavaComponent.get<Context>(Context::class.java)
            val externalCacheDir = context.externalCacheDir
            val cacheDir = externalCacheDir ?: context.cacheDir
            logFile = File(cacheDir, "httpLog.log")
        }
    }

    /**
     * Reads, appends and rewrites the file as one step under this instance's lock. With 100 stored
     * entries and maxCount 100, adding one entry and taking the last 100 drops the oldest.
     */
    @Synchronized
    fun appendLog(item: HttpLog, maxCount: Int = 100) {
        val moshi: Moshi = KoinJavaComponent.get<Moshi>(Moshi::class.java)
        val type = Types.newParameterizedType(
            List::class.java, HttpLog::class.java
        )

        val listAdapter = moshi.adapter<List<HttpLog>>(type)
        val currentLogs: MutableList<HttpLog> = logFile.source().buffer().use { source ->
            try {
                listAdapter.fromJson(source)?.toMutableList() ?: mutableListOf()
            } catch (e: Exception) {
                // An empty or unparsable file, such as the one init has just created, starts a
                // fresh list.
                mutableListOf()
            }
        }
        currentLogs.add(item)

        logFile.sink().buffer().use { sink ->
            listAdapter.toJson(sink, currentLogs.takeLast(maxCount))
            sink.flush()
        }
    }

    init {
        if (!logFile.exists()) {
            logFile.createNewFile()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val level = request.header("HTTP_LOG_LEVEL")
        if (level == HttpLoggingInterceptor.Level.NONE.name) {
            return chain.proceed(request)
        }
        if (level != null) request = request.newBuilder().removeHeader("HTTP_LOG_LEVEL").build()

        val buffer = Buffer()
        // Copies the body into a separate buffer so the request body itself is still sent
        // downstream.
        request.body?.writeTo(buffer)

        val reqLog = String.format(Locale.CHINA, "网络请求:方法: %s, 地址: %s", request.method, request.url)
            .let {
                val str = StringBuilder(it)
                if (request.body != null && request.body!!.contentLength() != 0L) {
                    str.append("?").append(Uri.decode(buffer.readString(Charset.forName("UTF-8"))))
                }
                str.toString()
            }
        val (requestTime, requestData) = System.currentTimeMillis() to reqLog

        val response = chain.proceed(request)

        val (responseTime, responseData) = let {
            val contentType = response.headers["Content-Type"]
            val isStream = contentType?.contains("stream", true) == true
                    || response.headers["Accept-Ranges"] != null
            // Streamed or ranged responses are returned without logging, and their body is left
            // unread.
            if (isStream) return@let null

            val body = response.body!!
            val bodySource = body.source()
            // Buffers the entire body in the source, so a clone can be read without consuming what
            // the caller will read.
            bodySource.request(Long.MAX_VALUE)
            val bodyBuffer = bodySource.buffer
            val type = body.contentType()
            val currentTimeMillis = System.currentTimeMillis()
            // 读取副本，保留原响应体供后续使用
            val responseData = if (body.contentLength() != 0L && bodyBuffer.isProbablyUtf8()) {
                bodyBuffer.clone().readString(type?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8)
            } else null
            currentTimeMillis to responseData
        } ?: return response

        appendLog(HttpLog(requestTime, requestData, responseTime, responseData))

        return response
    }
}
