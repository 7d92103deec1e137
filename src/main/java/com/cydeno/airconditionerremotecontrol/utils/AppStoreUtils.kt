package com.cydeno.airconditionerremotecontrol.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.welsalia.base.util.ApkInstaller
import com.welsalia.common.AhzyCommon
import logging.AppLogger

object AppStoreUtils {
    /**
     * 获取手机厂商对应的应用商店名称
     */
    fun getStoreName() = when (Build.MANUFACTURER.uppercase()) {
        "XIAOMI", "REDMI" -> "xiaomi"
        "HUAWEI" -> "huawei"
        "OPPO", "ONEPLUS", "REALME" -> "oppo"
        "VIVO" -> "vivo"
        "HONOR" -> "honor"
        else -> null // 其他品牌返回 null
    }

    /**
     * 跳转到应用商店的当前 APP 页: 先按手机厂商, 再按渠道
     */
    fun gotoAppStore(context: Context, gotoOtherAppStore: Boolean = false) =
        // 先尝试打开手机厂商对应的应用商店
        launchDefaultStore(context) || launchAppStore(context, gotoOtherAppStore, null, null)


    /**
     * 跳转到应用商店
     */
    fun launchAppStore(
        context: Context,
        gotoOtherAppStore: Boolean,
        jumpStore: String?,
        jumpPackageName: String?
    ): Boolean {
        var pm: String? = null

        val intent = Intent(Intent.ACTION_VIEW).apply {
            // jumpPackageName chooses which app's page opens; when it is null, the page is this
            // app's own package.
            data = Uri.parse("market://details?id=${jumpPackageName ?: context.packageName}")
            addCategory(Intent.CATEGORY_BROWSABLE)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // An explicit jumpStore wins over the channel. launchDefaultStore passes getStoreName(),
        // which is null for unlisted makers such as Samsung, so those devices fall back to the
        // channel.
        val targetMarket = jumpStore ?: AhzyCommon.getAppChannel(context)
        var preferredPkg: String? = null
        var backupPkg: String? = null

        when (targetMarket) {
            "xiaomi" -> preferredPkg = "com.xiaomi.market"
            "huawei" -> preferredPkg = "com.huawei.appmarket"
            "oppo" -> {
                preferredPkg = "com.oppo.market"
                // On "oppo", com.heytap.market is tried only when com.oppo.market is not
                // installed.
                backupPkg = "com.heytap.market"
            }
            "vivo" -> preferredPkg = "com.bbk.appstore"
            "honor" -> preferredPkg = "com.huawei.appmarket"
            "qq" -> preferredPkg = "com.tencent.android.qqdownloader"
            "baidu" -> preferredPkg = "com.baidu.appsearch"
            else -> {}
        }

        // 优先使用指定渠道
        if (ApkInstaller.isAppInstalled(context, preferredPkg)) {
            pm = preferredPkg
        } else if (backupPkg != null && ApkInstaller.isAppInstalled(context, backupPkg)) {
            pm = backupPkg
        }
        if (pm == null) {
            if (!gotoOtherAppStore) return false
            return try {
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                AppLogger.e("gotoAppStore, e: ${e.message}")
                false
            }
        }
        // Pinning the package makes the chosen store handle the link instead of a chooser. A
        // failed launch is logged and reported as false.
        intent.setPackage(pm)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            AppLogger.e("gotoAppStore, e: ${e.message}")
            false
        }
    }

    /**
     * 跳转到手机厂商最有可能的应用商店
     */
    fun launchDefaultStore(
        context: Context,
        gotoOtherAppStore: Boolean = false,
        jumpPackageName: String? = null
    ): Boolean {
        val store = getStoreName()
        return launchAppStore(context, gotoOtherAppStore, store, jumpPackageName)
    }
}
