package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import audit.AuditAdHandler
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.data.bean.AuditAdMaterialResp
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.AdConfigStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.java.KoinJavaComponent

/**
 * Base Application of the maker's framework: starts Koin with the app's modules, provides the app
 * parameters to the server layer, runs the app initialisation once the privacy policy is agreed
 * and holds the splash-ad pause switch.
 */
abstract class AhzyApplication : Application(), IAhzyParamsProvider {
    private val auditAdHandler = AuditAdHandler()
    private var splashAdPaused = false

    override val versionCode: Int
        get() = packageManager.getPackageInfo(packageName, 0).versionCode

    override val isDebug: Boolean
        get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    var auditAdMaterialResp: AuditAdMaterialResp?
        get() = auditAdHandler.auditResp
        set(value) {
            auditAdHandler.auditResp = value
        }

    val isSplashAdPaused: Boolean get() = splashAdPaused

    override fun onCreate() {
        super.onCreate()
        // One Koin per process; a new Application (as each Robolectric test makes) starts afresh.
        stopKoin()
        startKoin {
            androidContext(this@AhzyApplication)
            modules(getKoinModules())
        }
    }

    /** The Koin modules of the framework (app/di) and of the app's screens (app/di2). */
    abstract fun getKoinModules(): List<Module>

    /**
     * Runs after the privacy policy is agreed; onReady continues the start on the main thread.
     */
    open fun initApp(onReady: () -> Unit) {
        MainScope().launch {
            // The app / ad-switch config and the audit material; without them there are no ads.
            val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
            val channel = AhzyCommon.getAppChannel(this@AhzyApplication)
            runCatching { api.getAppConfig(appId, channel, versionCode) }.onSuccess {
                AdSwitchChangeHandler(it["adSwitch"] == true, (it["switchUnixTime"] as? Number)?.toLong())
                AdConfigStore.load(it)
            }
            runCatching { api.getAuditAdMaterial(appId, channel) }.onSuccess { auditAdMaterialResp = it }
            onReady()
        }
    }

    fun pauseSplashAd() {
        splashAdPaused = true
    }

    fun resumeSplashAd() {
        splashAdPaused = false
    }

    fun openAuditAd(activity: Activity, auditAdMaterial: AuditAdMaterial) {
        auditAdHandler.handleAdMaterial(activity, auditAdMaterial)
    }
}
