package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import audit.AuditAdHandler
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.data.bean.AuditAdMaterialResp
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.AdConfigStore
import com.welsalia.retry.RetryManager
import com.welsalia.statistics.StatisticsConfig
import com.welsalia.statistics.StatisticsManager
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
    /**
     * Starts false. Only pauseSplashAd and resumeSplashAd change it, and isSplashAdPaused reads
     * it.
     */
    private var splashAdPaused = false

    /**
     * This is read from the package manager on every access and is never cached.
     */
    override val versionCode: Int
        get() = packageManager.getPackageInfo(packageName, 0).versionCode

    /**
     * True when the manifest marks the app debuggable (FLAG_DEBUGGABLE).
     */
    override val isDebug: Boolean
        get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * The value lives in auditAdHandler, so this property and the handler always see one shared
     * value.
     */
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

    /** The Koin modules of the framework (app/di) and of the app's screens (app/di/screens). */
    abstract fun getKoinModules(): List<Module>

    /**
     * Runs after the privacy policy is agreed; onReady continues the start on the main thread.
     */
    open fun initApp(onReady: () -> Unit) {
        // Statistics go up through AhzyCommon; a failed upload is sent again by RetryManager, which
        // knows the statistics action from the start, so uploads kept by an earlier run go too.
        StatisticsManager.init(this, StatisticsConfig(statisticsHelper = { AhzyCommon.uploadStatistics(it) }))
        RetryManager.init(this, 60 * 1000L)
        RetryManager.retryActions["statistics"] = AhzyCommon.statisticsRetryAction
        // MainScope runs on the main thread. So onReady is called there, after the config call and
        // the audit call have each finished or failed.
        MainScope().launch {
            // The app / ad-switch config and the audit material; without them there are no ads.
            val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
            val channel = AhzyCommon.getAppChannel(this@AhzyApplication)
            // A failure is swallowed. AdSwitchChangeHandler and AdConfigStore.load are then
            // skipped, and the start still goes on.
            runCatching { api.getAppConfig(appId, channel, versionCode) }.onSuccess {
                // Only the boolean true turns the switch on: a string "true" or a missing key
                // counts as off. switchUnixTime takes any JSON number and is null when absent.
                AdSwitchChangeHandler(it["adSwitch"] == true, (it["switchUnixTime"] as? Number)?.toLong())
                // The splash's test config (test channel only) stands in for the server's app state.
                AdConfigStore.load(AhzyCommon.ahzyConfig.testConfig?.appState?.let { state -> it + ("appState" to state) } ?: it)
            }
            // This runs after the config call, in the same coroutine. A failed call leaves
            // auditAdMaterialResp unchanged.
            runCatching { api.getAuditAdMaterial(appId, channel) }.onSuccess { auditAdMaterialResp = it }
            // Sign-in: a cached login is restored, else the device number signs in.
            launch {
                // This is a child coroutine, so onReady does not wait for sign-in. Sign-in errors
                // are swallowed.
                runCatching {
                    if (AhzyCommon.isLoggedIn(this@AhzyApplication)) AhzyCommon.restoreLogin()
                    else if (AhzyCommon.ahzyConfig.isDeviceNumLoginEnabled) AhzyCommon.loginWithDeviceNum(AhzyCommon::autoLogin)
                }
            }
            // This can run before sign-in has finished.
            onReady()
        }
    }

    /**
     * This only sets the flag read through isSplashAdPaused.
     */
    fun pauseSplashAd() {
        splashAdPaused = true
    }

    fun resumeSplashAd() {
        splashAdPaused = false
    }

    /**
     * This passes the material to the same handler that holds auditAdMaterialResp.
     */
    fun openAuditAd(activity: Activity, auditAdMaterial: AuditAdMaterial) {
        auditAdHandler.handleAdMaterial(activity, auditAdMaterial)
    }
}
