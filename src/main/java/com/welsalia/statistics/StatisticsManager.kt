package com.welsalia.statistics

import android.app.Application
import android.os.Build
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.dao.StatisticsDao
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Records statistics in a Room database and hands them to StatisticsConfig.statisticsHelper:
 * at most maxCountOfUpload rows every gapMillSeconds, keeping at most maxCountOfLive rows.
 * Before init nothing is recorded.
 */
object StatisticsManager {
    private var dao: StatisticsDao? = null
    private lateinit var config: StatisticsConfig

    fun init(app: Application, config: StatisticsConfig) {
        this.config = config
        dao = StatisticsDatabase.getInstance(app).statisticsDao()
        // The loop never ends, and the first flush waits one full gap. runCatching keeps one
        // failing flush from stopping the later ones.
        GlobalScope.launch {
            while (true) {
                delay(config.gapMillSeconds)
                runCatching { flush() }
            }
        }
    }

    fun fillDeviceInfo(entity: StatisticsEntity) {
        entity.brand = Build.BRAND
        entity.model = Build.MODEL
        entity.osVersion = Build.VERSION.RELEASE
    }

    suspend fun record(entity: StatisticsEntity) {
        val dao = dao ?: return
        if (config.isNeedDeviceInfo) fillDeviceInfo(entity)
        // The generated row id is written back so markAsUploaded can find the row.
        entity.id = dao.insert(entity)
        // The table is trimmed after every insert, so at most maxCountOfLive rows remain, uploaded
        // or not.
        dao.keepLatest(config.maxCountOfLive)
    }

    /** Immediately: hands the entity to the upload now; otherwise the next flush takes it. */
    suspend fun upload(entity: StatisticsEntity, immediately: Boolean) {
        if (!immediately || dao == null) return
        // Marked before the upload, so the next flush does not pick the same row again.
        markAsUploaded(entity)
        config.statisticsHelper.upload(listOf(entity))
    }

    /** Hands the rows not uploaded yet to the upload. */
    suspend fun flush() {
        val list = dao?.getNotUploaded(config.maxCountOfUpload) ?: return
        // An empty batch makes no upload call.
        if (list.isNotEmpty()) config.statisticsHelper.upload(list)
    }

    suspend fun markAsUploaded(entity: StatisticsEntity) {
        entity.uploaded = true
        dao?.markUploaded(entity.id)
    }
}
