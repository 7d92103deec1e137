package com.welsalia.statistics

import com.welsalia.statistics.db.entity.StatisticsEntity

/** Sends recorded statistics to the server (StatisticsConfig.statisticsHelper). */
fun interface StatisticsHelper {
    /**
     * flush calls this from a GlobalScope coroutine, off the main thread.
     */
    fun upload(list: List<StatisticsEntity>)
}
