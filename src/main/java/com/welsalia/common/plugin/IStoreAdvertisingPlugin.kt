/*
 * Contract for an ad-attribution plugin, set up by initialize with the app and a base URL and torn
 * down by release. In between, the suspend calls send tracks, events and ad income.
 */
package com.welsalia.common.plugin

import android.app.Application
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.common.data.bean.StoreAdvertisingEventOp

/**
 * Ad-attribution plugin an app may register (AhzyCommon.registerStoreAdvertisingPlugin); with
 * none registered the attribution calls do nothing.
 */
interface IStoreAdvertisingPlugin {
    enum class AdvertisingType { Store, Feed }

    fun initialize(app: Application, baseUrl: String)

    fun setGapMillis(gapMillis: Long)

    fun getEventOps(cvType: String?): List<StoreAdvertisingEventOp>?

    suspend fun uploadTrack(trackId: Long?, type: AdvertisingType?)

    /**
     * The result reaches callback rather than being returned.
     */
    suspend fun reportEvent(
        type: AdvertisingType?,
        op: StoreAdvertisingEventOp,
        extra: Map<String, Any?>?,
        callback: (Any?) -> Unit
    )

    suspend fun uploadAdIncome(income: StoreAdvertisingAdIncome)

    fun release()
}
