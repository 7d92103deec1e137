package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.update.UpdateDialog
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.e
import com.welsalia.statistics.StatisticsManager
import com.welsalia.statistics.db.entity.StatisticsEntity
import logging.AppLogger
import remind.RemindPolicy
import java.util.Comparator
import kotlinx.coroutines.delay
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

object AhzyCommon {

    /**
     * 延迟指定时间后执行
     */
    suspend fun delayedAction(timeMillis: Long) {
        delay(timeMillis)
        resumeBgSplashAd()
    }

    /**
     * 商品排序
     */
    class GoodSortComparator : Comparator<GoodInfo> {
        override fun compare(left: GoodInfo, right: GoodInfo): Int {
            return compareValues(left.sort, right.sort)
        }
    }

    suspend fun autoLogin(
        isSuccess: Boolean,
        user: User?,
        msg: String?
    ) {
        if (!isSuccess) {
            AppLogger.e("autoLogin, deviceNumLogin fail: $msg")
        }
    }

    suspend fun checkAppUpdate(app: Application, alwaysShowDialog: Boolean, activity: Activity): Boolean {
        // The Application must implement AhzyParamsProvider, or this cast throws.
        var versionCode: Int = (app as AhzyParamsProvider).versionCode
        var update = false
        // Returns false unless the server versionCode is newer than the installed one.
        // getUpdateInfo() must be non-null from here on, or the `!!` throws.
        if (getUpdateInfo()!!.versionCode <= versionCode) {
            return update
        }
        // alwaysShowDialog skips the force and remind checks and always shows a non-forced dialog.
        if (alwaysShowDialog) {
            UpdateDialog(
                activity, getUpdateInfo()!!.content, getUpdateInfo()!!.versionCode, false,
                getUpdateInfo()!!.installPackageSwitch, getUpdateInfo()!!.url
            ).show()
            update = true
        } else {
            // Forced update only when the installed version lies in the inclusive range
            // lowerLimit..upperLimit; a missing bound means 0 or Int.MAX_VALUE. Example:
            // lowerLimit 10, no upperLimit, installed 12 gives a forced dialog.
            if (getUpdateInfo()!!.forceStatus
                && versionCode >= (getUpdateInfo()!!.lowerLimit ?: 0) &&
                versionCode <= (getUpdateInfo()!!.upperLimit ?: Int.MAX_VALUE)
            ) {
                UpdateDialog(
                    activity, getUpdateInfo()!!.content, getUpdateInfo()!!.versionCode, true,
                    getUpdateInfo()!!.installPackageSwitch, getUpdateInfo()!!.url
                ).show()
                update = true
            } else {
                if (getUpdateInfo()!!.recommendStatus) {
                    // A recommended update is shown only when RemindPolicy allows it for
                    // remindCount.
                    if (RemindPolicy
                            .shouldShowUpdateDialog(activity, getUpdateInfo()!!.remindCount)
                    ) {
                        UpdateDialog(
                            activity, getUpdateInfo()!!.content, getUpdateInfo()!!.versionCode, false,
                            getUpdateInfo()!!.installPackageSwitch, getUpdateInfo()!!.url
                        ).show()
                        update = true
                    }
                }
            }
        }
        // True only when a dialog was shown.
        return update
    }

    suspend fun sendAdEvent(op: StoreAdvertisingEventOp) {
        uploadAdUpEvent(op)
    }

    // 埋点
    suspend fun reportTrack(trackId: Long?) {
        uploadAdTrack(trackId)
    }

    suspend fun addStatistics(
        name: String,
        action: String?,
        obj: String?,
        extra: JSONObject?,
        withDeviceInfo: Boolean
    ) {
        AppLogger.i("addStatistics, action: $action")
        val entity = StatisticsEntity()
        // 名称、动作、对象最多保留50个字符
        entity.name = if (name.length > 50) name.substring(0, 50) else name
        entity.action = if ((action?.length ?: 0) > 50) action?.substring(0, 50) else action
        entity.obj = if ((obj?.length ?: 0) > 50) obj?.substring(0, 50) else obj
        entity.extra = extra?.toString()
        if (withDeviceInfo) {
            StatisticsManager.fillDeviceInfo(entity)
        }
        StatisticsManager.addEntity(entity)
    }

    suspend fun uploadStatistics(
        statisticsEntityList: List<StatisticsEntity>,
        ahzyApplication: AhzyApplication
    ) {
        // Every Throwable, including one from the upload, is swallowed, so this never throws to
        // the caller.
        try {
            val api: AhzyApi = KoinJavaComponent.get(AhzyApi::class.java)
            statisticsEntityList.forEach {
                StatisticsManager.markAsUploaded(it)
            }
            api.uploadStatistics(statisticsEntityList, getDeviceIdentity(ahzyApplication))
        } catch (e: Throwable) {
        }
    }
}
