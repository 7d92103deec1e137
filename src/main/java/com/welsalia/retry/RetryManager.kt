/*
 * Stores string payloads with a tag, an attempt limit and an expiry time in a database reached
 * through RetryDao, and replays them through callbacks registered per tag. init must run before
 * the other calls, because it sets the DAO and starts an endless background loop. Each pass of
 * that loop removes expired rows and then retries every stored row, deleting it on success or once
 * its attempts run out.
 */
package com.welsalia.retry

import android.app.Application
import app.retry.dao.RetryDao
import com.welsalia.retry.db.RetryDatabase
import com.welsalia.retry.db.entity.RetryEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import org.json.JSONException
import java.util.concurrent.ConcurrentHashMap

object RetryManager {
    private lateinit var mApp: Application
    private lateinit var mRetryDao: RetryDao
    /**
     * Actions are kept only in memory, keyed by tag. A later addRetryData with the same tag
     * replaces the action for every stored row of that tag.
     */
    val retryActions: MutableMap<String, RetryAction> = ConcurrentHashMap()
    private var retryGap: Long = 0L
    fun init(app: Application, retryGap: Long) {
        this.mApp = app
        mRetryDao = RetryDatabase.getInstance(this.mApp).retryDao()
        this.retryGap = retryGap

        GlobalScope.launch {
            while (true) {
                // The delay comes before the work, so the first pass runs one gap after init.
                delay(retryGap)
                try {
                    retryPendingEntries()
                    AppLogger.log("retry success")
                } catch (e: Throwable) {
                    AppLogger.log("retry fail: ${e.message}")
                }
            }
        }
    }

    fun addRetryData(
        data: String,
        tag: String,
        retryMaxCount: Int = Int.MAX_VALUE,
        liveTime: Long = Long.MAX_VALUE,
        retryAction: RetryAction
    ) {
        // 更新 retryAction
        retryActions[tag] = retryAction

        GlobalScope.launch {
            try {
                val now = System.currentTimeMillis()
                // An expiry of Long.MAX_VALUE marks the row as never expiring; any other liveTime
                // becomes an absolute time, now plus liveTime.
                val entity = RetryEntity(
                    null,
                    data,
                    tag,
                    0,
                    retryMaxCount,
                    now,
                    if (liveTime != Long.MAX_VALUE) now + liveTime else Long.MAX_VALUE
                )
                mRetryDao.insert(entity)
                AppLogger.log("addRetryData success");
            } catch (e: Throwable) {
                AppLogger.log("addRetryData fail: ${e.message}");
            }
        }
    }

    suspend fun deleteExpiredData() {
        mRetryDao.deleteExpired(System.currentTimeMillis())
    }

    private suspend fun retryPendingEntries() {
        deleteExpiredData()
        val entities = mRetryDao.getAll()
        entities.forEach { entity ->
            val success = try {
                // A tag with no registered action throws here and is counted as a failed attempt.
                val retryAction = retryActions[entity.tag]!!
                retryAction.retry(entity.data)
            } catch (e: Throwable) {
                false
            }
            if (success) {
                mRetryDao.delete(entity.id!!)
            } else {
                // retryCount starts at 0. With retryMaxCount 3, failures at counts 0 and 1
                // increment it, and a failure at 2 deletes the row, giving three attempts at most.
                if (entity.retryCount < entity.retryMaxCount - 1) {
                    entity.retryCount++
                    mRetryDao.update(entity)
                } else {
                    mRetryDao.delete(entity.id!!)
                }
            }
        }
    }

    interface RetryAction {
        @Throws(JSONException::class)
        suspend fun retry(data: String?): Boolean
    }
}
