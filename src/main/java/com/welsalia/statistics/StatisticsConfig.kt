/*
 * Holds the statistics settings: online-time upload interval, upload and local record caps, crash
 * handling, device-info choice and the StatisticsHelper that reports data. Only statisticsHelper
 * has no default, so every caller must supply it.
 */
package com.welsalia.statistics

import androidx.annotation.IntRange

data class StatisticsConfig(
    /**
     * 上传在线时长的时间间隔
     */
    @IntRange(from = 1) val gapMillSeconds: Long = 1000L * 60,

    /**
     * 最大上报数量
     */
    @IntRange(from = 1, to = 200) val maxCountOfUpload: Int = 100,

    /**
     * 本地记录最大数量
     */
    @IntRange(from = 1) val maxCountOfLive: Int = 1000,

    /**
     * 异常崩溃时是否需要关闭页面
     */
    val isNeedCloseActivityWhenCrash: Boolean = true,

    /**
     * 异常信息处理
     */
    val exceptionHandler: ((Thread, Throwable) -> Boolean)? = null,

    /**
     * 是否需要设备信息
     */
    val isNeedDeviceInfo: Boolean = false,

    /**
     * 统计数据上报
     */
    val statisticsHelper: StatisticsHelper,
)
