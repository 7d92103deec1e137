/*
 * Posts one tracking event of the given type through the AhzyApi that Koin resolves.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent.get

/**
 * 统一的埋点事件发送工具类
 * 负责处理埋点事件的发送逻辑
 */
class TrackEventSender(
    private val type: String,
    private val trackEventReq: TrackEventReq
) {
    /**
     * 发送埋点事件，失败时忽略异常
     */
    suspend fun send() {
        runCatching {
            // The lookup sits inside runCatching, so a missing binding is swallowed just like a
            // failed request.
            val api: AhzyApi = get(AhzyApi::class.java)
            api.trackEvent(type, trackEventReq)
        }
    }
}
