/*
 * Supplies TLS pieces for the OkHttp configs: a trust manager and socket factory built from the
 * platform's default certificate store, and hostname verifiers. One verifier uses the platform
 * check alone; the other also requires the host to be on a list.
 */
package app.net

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * SSL/TLS 工具类
 */
object SslUtils {

    /** 获取系统默认的 X509TrustManager */
    fun createTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory fall back to the system default trust store.
        factory.init(null as KeyStore?)
        // Throws NoSuchElementException if the factory returns no X509TrustManager.
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    /** 基于系统默认证书校验创建 SSLSocketFactory */
    fun createSocketFactory(): SSLSocketFactory {
        try {
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf(createTrustManager()), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            // Wraps checked setup exceptions so that callers need no try block.
            throw RuntimeException(e)
        }
    }

    /** 自定义 Host 验证器 — 接受指定 Host 列表，默认为 UrlConfig.host */
    fun hostVerifier(vararg hosts: String = arrayOf(UrlConfig.host)): HostnameVerifier = HostnameVerifier { host, session -> matchHost(hosts, host, session) }

    /**
     * Both conditions must hold: the host is on the list and the certificate matches it. When
     * hostVerifier is called without arguments, the list is read from UrlConfig.host at that
     * moment.
     */
    internal fun matchHost(hosts: Array<out String>, host: String, session: SSLSession?): Boolean =
        host in hosts && HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)

    /** 系统默认 Host 验证 */
    fun defaultVerifier(): HostnameVerifier = HostnameVerifier { host, session -> verifyHostname(host, session) }

    internal fun verifyHostname(host: String?, session: SSLSession?): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
}
