/*
 * Central singleton that the app's screens call for login and token upkeep, update prompts, goods
 * lists, payment checks, ad-event reporting and statistics upload. Most methods fetch the
 * Application and AhzyApi from Koin. The Application must implement IAhzyParamsProvider, and some
 * paths also cast it to AhzyApplication. Login state lives in UserPrefs and in the shared
 * Authorization header of NetParams, and each login or refresh path swaps that header and then
 * restores or replaces it. Ad reporting reaches the server only after
 * registerStoreAdvertisingPlugin has run, because every report goes through the nullable plugin.
 * Update checks fetch once and reuse the cached updateInfo.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.update.UpdateDialog
import com.welsalia.common.net.AhzyApi
import com.welsalia.retry.RetryManager
import com.welsalia.statistics.StatisticsManager
import com.welsalia.statistics.db.entity.StatisticsEntity
import logging.AppLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Comparator
import kotlinx.coroutines.delay
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import app.ad.AdActions
import app.ad.AdListener
import android.content.Context
import android.content.Intent
import com.welsalia.base.util.CodesUtils
import com.welsalia.base.util.DeviceUtils
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.ShieldDeviceReq
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.plugin.IGravityEnginePlugin
import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import com.welsalia.common.util.AdConfigStore
import com.welsalia.common.util.ChannelUtil
import com.welsalia.common.util.DeviceIdHasher
import com.welsalia.common.util.PacketShaUtil
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.net.NetParams
import app.net.UrlConfig
import android.content.pm.PackageManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.core.context.GlobalContext
import app.util.getInt2
import app.util.getString2
import app.util.putAndApply
import app.util.putCommit
import retrofit2.HttpException
import session.UserPrefs

object AhzyCommon {
    /**
     * Default config until updateAhzyConfig replaces it; the login, token refresh, device identity
     * and restore paths all read from it.
     */
    var ahzyConfig: AhzyConfig = AhzyConfig()
        private set
    /**
     * Filled by the first successful fetch and reused afterwards; no code in this object resets
     * it, so later update checks reuse the first answer.
     */
    private var updateInfo: UpdateInfo? = null
    /**
     * Set only by registerStoreAdvertisingPlugin; while it is null, every ad report, op lookup and
     * income upload here is skipped through the safe call.
     */
    private var storeAdvertisingPlugin: IStoreAdvertisingPlugin? = null
    /**
     * Assigned once by registerSearchAdPlugin; later registrations return early and keep the first
     * instance.
     */
    private var searchAdPlugin: AdActions? = null
    /**
     * Pending timer that resumes the background splash ad; pauseBgSplashAd cancels and replaces
     * it.
     */
    private var bgSplashJob: Job? = null

    /**
     * A null argument keeps the current config instead of resetting it.
     */
    fun updateAhzyConfig(ahzyConfig: AhzyConfig?) {
        if (ahzyConfig != null) {
            this.ahzyConfig = ahzyConfig
        }
    }

    fun getSearchAdPlugin(): AdActions? = searchAdPlugin

    fun getFeedAdPlugin(): AdListener? = null

    suspend fun prepareStoreAd() {
    }

    fun getUser(context: Context): User? = UserPrefs.getUser(context)

    /**
     * Returns null when no plugin is registered, and callers treat null as no ops; addUserAdLtv
     * passes a null cvType to ask for ops of every type.
     */
    fun getStoreAdvertisingOps(cvType: String?): List<StoreAdvertisingEventOp>? {
        return storeAdvertisingPlugin?.getEventOps(cvType)
    }

    fun getAppChannel(context: Context): String =
        ChannelUtil.getChannel(context)

    /** The app environment from the manifest's meta-data "APP_ENV" ("test" turns on the file log). */
    fun getAppEnv(context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("APP_ENV")

    /**
     * Fire-and-forget: the event is built and recorded in a GlobalScope coroutine, so the call
     * returns at once and the caller never sees a failure.
     */
    fun trackEvent(
        name: String,
        action: String? = null,
        obj: String? = null,
        extra: JSONObject? = null,
        withDeviceInfo: Boolean = false
    ) {
        GlobalScope.launch {
            addStatistics(name, action, obj, extra, withDeviceInfo)
        }
    }

    /**
     * Records under the fixed name "error" with device info attached; the stack trace text goes
     * into extra under "exception", and org.json drops that key when the throwable is null.
     */
    fun trackError(action: String, throwable: Throwable?) {
        trackEvent(
            "error",
            action,
            extra = JSONObject().put("exception", throwable?.stackTraceToString()),
            withDeviceInfo = true
        )
    }

    /**
     * Sends in a GlobalScope coroutine, so the order of several quick calls is not guaranteed.
     */
    fun uploadTrackEvent(type: String, trackEventReq: TrackEventReq) {
        GlobalScope.launch {
            TrackEventSender(type, trackEventReq).send()
        }
    }

    /**
     * Returns at once when info is cached; a failed request is only logged and leaves updateInfo
     * null, so the next caller tries again.
     */
    private suspend fun fetchUpdateInfo(
        app: Application,
        ahzyParamsProvider: IAhzyParamsProvider
    ) {
        if (updateInfo != null) return
        try {
            val ahzyApi = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
            updateInfo = ahzyApi.getUpdateInfo(
                ahzyParamsProvider.appId,
                getDeviceIdentity(app)
            )
        } catch (e: Exception) {
            AppLogger.e(e, "isNeedTipUpdate")
        }
    }

    /**
     * A failed fetch gives remote version 0, which is false for any non-negative installed
     * version; example: remote 12, installed 10 and tipsStatus true give true, and tipsStatus
     * false gives false.
     */
    suspend fun shouldShowUpdateTip(): Boolean {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        val param = app as IAhzyParamsProvider
        fetchUpdateInfo(app, param)
        val remoteVerCode = updateInfo?.versionCode ?: 0
        return remoteVerCode > param.versionCode && updateInfo?.tipsStatus == true
    }

    /**
     * Returns false when the info could not be fetched; the dialog work moves to the main thread
     * because it builds and shows UpdateDialog.
     */
    suspend fun checkUpdate(activity: Activity, alwaysShowDialog: Boolean = false): Boolean {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        val param = app as IAhzyParamsProvider
        fetchUpdateInfo(app, param)
        if (updateInfo == null) return false
        return withContext(Dispatchers.Main) {
            checkAppUpdate(app, alwaysShowDialog, activity)
        }
    }

    /**
     * Signs in with the device id. The header is first set to the fixed app credential so the
     * login call is made as the app, not as a stale user. The signature is an MD5 of the four
     * key=value pieces joined with no separator, ending in "timeStamp=" plus the same t sent in
     * the request. On success the user and token are saved, the header becomes the user token and
     * the last login type is stored. Any failure is tracked and reported through the callback.
     */
    suspend fun loginWithDeviceNum(callback: suspend (success: Boolean, user: User?, message: String?) -> Unit) {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        try {
            NetParams.headers["Authorization"] = "Basic YXBwOmFwcA=="
            val t = System.currentTimeMillis()
            val deviceNum = DeviceUtils.getDeviceId(app)
            val packetSha = PacketShaUtil.getPacketSha((app as IAhzyParamsProvider).appId)
            val md5 = CodesUtils.md5("type=DEVICE_NUM" + "packetSha=$packetSha" + "loginId=$deviceNum" + "timeStamp=$t")
            // A null from the proxy is turned into an exception so it takes the same failure path
            // as a network error.
            val user = (ahzyConfig.userManageProxy.login(
                LoginReq(
                    md5,
                    getDeviceIdentity(app),
                    DeviceIdHasher.hash(deviceNum),
                    DeviceIdHasher.hash(deviceNum),
                    packetSha,
                    "DEVICE_NUM",
                    null,
                    app.versionCode,
                    timeStamp = t
                )
            ) ?: throw Exception("no user manage proxy"))
            // A response without user_info throws NullPointerException, which the catch below
            // turns into a failed callback.
            val userData = user.user_info!!
            val authTokenInfo = AuthTokenInfo.copyFromLoginResp(user)
            userData.loginType.postValue("DEVICE_NUM")
            // The user and token are saved before the header changes, so a later read of UserPrefs
            // matches the token now in use.
            UserPrefs.saveUser(app, userData, authTokenInfo)
            NetParams.headers["Authorization"] = authTokenInfo.finalToken()
            UserPrefs.isFirstLogin(app)

            onLoginSuccess()

            // Stored with putCommit under "lastLoginType", which getLoginType reads first.
            saveLastLoginType(LoginType.DEVICE_NUM)

            callback.invoke(true, userData, null)
        } catch (e: Exception) {
            trackError("device_num_login", e)
            callback.invoke(false, null, e.message)
        } finally {
            // Still holding the app credential means the login failed before the token was set;
            // the header is then put back to the cached user token, or to null when none is
            // cached.
            if (NetParams.headers["Authorization"] == "Basic YXBwOmFwcA==") {
                NetParams.headers["Authorization"] =
                    UserPrefs.getAuthTokenInfo(app)?.finalToken()
            }
        }
    }

    /**
     * Writes the enum name, the same text getLoginType matches against.
     */
    private fun saveLastLoginType(type: LoginType) {
        KoinJavaComponent.get<Application>(Application::class.java).putCommit("lastLoginType", type.name)
    }

    /**
     * Reads the stored type first and asks the server only when nothing is stored. The fallback is
     * then written so later calls skip the network: the server's authType, else "DEVICE_NUM" when
     * device login is enabled, else "UNKNOWN".
     */
    suspend fun getLoginType(): LoginType {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        val lastLoginType = app.getString2("lastLoginType")
        val backType = lastLoginType ?: run {
            val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
            val deviceNum = DeviceUtils.getDeviceId(app).let { DeviceIdHasher.hash(it) }
            // Requires the Application to be an AhzyApplication; any other type throws
            // ClassCastException.
            val appId = (app as AhzyApplication).appId
            api.getLastLoginInfo(deviceNum, appId).authType
        }
        if (lastLoginType == null) {
            app.putAndApply(
                "lastLoginType", backType ?: if (ahzyConfig.isDeviceNumLoginEnabled) "DEVICE_NUM" else "UNKNOWN"
            )
        }
        // Text that matches none of these, including "UNKNOWN" and null, maps to
        // LoginType.UNKNOWN.
        return when (backType) {
            "WECHAT" -> LoginType.WECHAT
            "QQ" -> LoginType.QQ
            "PHONE" -> LoginType.PHONE
            "DEVICE_NUM" -> LoginType.DEVICE_NUM
            else -> LoginType.UNKNOWN
        }
    }

    /**
     * Refreshes the token as the app and returns null on any failure. A proxy that returns null
     * fails at the `!!` inside runCatching and takes the same failure path. A 401 means the
     * refresh token was refused, so the local login is cleared. Any other error puts back the
     * cached token so the current session keeps working.
     */
    suspend fun refreshAuthToken(
        context: Context,
        refreshToken: String
    ): AuthTokenInfo? {
        // 只能使用APP获取新的token
        NetParams.headers["Authorization"] = "Basic YXBwOmFwcA=="
        return runCatching {
            AuthTokenInfo.copyFromLoginResp(ahzyConfig.userManageProxy.refreshToken(refreshToken)!!)
        }.onSuccess { authTokenInfo ->
            // cache into sp
            NetParams.headers["Authorization"] = authTokenInfo.finalToken()
            UserPrefs.saveAuthTokenInfo(context, authTokenInfo)
        }.onFailure {
            // logout
            if (it is HttpException && it.code() == 401) {
                logout(context)
            } else {
                NetParams.headers["Authorization"] =
                    UserPrefs.getAuthTokenInfo(context)?.finalToken()
            }
        }.getOrNull()
    }

    /**
     * Throws when no user is cached locally, and also when the proxy returns null. The remote user
     * takes the local loginType, or the last login type when the local one is unset, because the
     * remote copy is saved over the local one.
     */
    suspend fun refreshUser(context: Context): User? {
        val user = getUser(context) ?: throw RuntimeException("please login first")
        val remoteUser = ahzyConfig.userManageProxy.fetchUser()
            ?: throw Exception("no user manage proxy")
        remoteUser.loginType.postValue((user.loginType.value ?: getLoginType().name))
        UserPrefs.saveUser(context, remoteUser)
        return remoteUser
    }

    /**
     * The configured channel provider wins; when it is absent or returns null, the channel from
     * ChannelUtil is used, and that value is what the server calls device identity.
     */
    fun getDeviceIdentity(context: Context): String {
        return ahzyConfig.channelProvider?.getChannel() ?: getAppChannel(context)
    }

    suspend fun fetchAppKey(): String? {
        return KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getAppKey()
    }

    fun isTestMode(): Boolean {
        return false
    }

    /**
     * Only the latest pause keeps a timer: pausing for 30 s at t=0 and then for 10 s at t=5 s
     * cancels the first job, so the ad resumes once, at t=15 s.
     */
    fun pauseBgSplashAd(timeMillis: Long = 30 * 1000L) {
        AppLogger.d("pauseBgSplashAd")
        bgSplashJob?.cancel()
        val ahzyApp = KoinJavaComponent.get<Application>(Application::class.java) as AhzyApplication
        ahzyApp.pauseSplashAd()
        bgSplashJob = GlobalScope.launch {
            delayedAction(timeMillis)
        }
    }

    /**
     * Calling this directly does not cancel bgSplashJob, so a pending timer still calls it again
     * when it fires.
     */
    fun resumeBgSplashAd() {
        AppLogger.d("resumeBgSplashAd")
        val ahzyApp = KoinJavaComponent.get<Application>(Application::class.java) as AhzyApplication
        ahzyApp.resumeSplashAd()
    }

    suspend fun fetchServiceUrl(): String? {
        return KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getServiceUrl()
    }

    /**
     * Sends the goods ids with the app id and device identity; the server's answer is returned
     * unchanged, and null means the server gave no list.
     */
    suspend fun getValidGoodIds(goodIds: List<Long>): List<Long>? {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        val ahzyApi = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        val param = app as IAhzyParamsProvider
        return ahzyApi.getValidGoodIds(param.appId, getDeviceIdentity(app), goodIds)
    }

    /**
     * At most one successful report per formatted date: when the stored date string equals today's
     * string the call returns, and the date is stored only after the request succeeds, so a failed
     * attempt is retried on the next call that day.
     */
    suspend fun shieldDevice(shieldType: String) {
        AppLogger.d("shieldDevice, shieldType: " + shieldType)
        val context = KoinJavaComponent.get<Application>(Application::class.java)
        val shieldDeviceDate = context.getString2("lastShieldDeviceDate")
        val dateStr = SimpleDateFormat("yyyy-MM-DD", Locale.CHINA).format(Date())
        if (shieldDeviceDate == dateStr) return
        val success = runCatching {
            KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).shieldDevice(ShieldDeviceReq(shieldType))
        }.isSuccess
        if (success) {
            context.putAndApply("lastShieldDeviceDate", dateStr)
        }
    }

    /**
     * 按上次记录的屏蔽类型屏蔽设备
     */
    suspend fun shieldDeviceWithLastType() {
        // Does nothing when no shield type has been stored under "lastDeviceShieldType".
        val shieldType = KoinJavaComponent.get<Application>(Application::class.java)
            .getString2("lastDeviceShieldType")
        if (shieldType != null) {
            shieldDevice(shieldType)
        }
    }

    suspend fun getExtraInfo(): JSONObject? {
        return null
    }

    suspend fun uploadAdTrack(trackId: Long?) {
        // Null type when advertising is closed; otherwise ad type 0 means Store and any other
        // value means Feed. reportStoreAdEvent applies the same rule.
        val type = if (AdConfigStore.isAdvertisingClosed()) {
            null
        } else {
            if (AdConfigStore.getAdType() == 0) IStoreAdvertisingPlugin.AdvertisingType.Store else IStoreAdvertisingPlugin.AdvertisingType.Feed
        }
        storeAdvertisingPlugin?.uploadTrack(trackId, type)
    }

    suspend fun reportStoreAdEvent(
        storeAdvertisingEventOp: StoreAdvertisingEventOp,
        extraInfo: Map<String, Any?>? = null
    ) {
        val type = if (AdConfigStore.isAdvertisingClosed()) {
            null
        } else {
            if (AdConfigStore.getAdType() == 0) IStoreAdvertisingPlugin.AdvertisingType.Store else IStoreAdvertisingPlugin.AdvertisingType.Feed
        }
        // The plugin's result callback is ignored, so a failed report is not seen here.
        storeAdvertisingPlugin?.reportEvent(type, storeAdvertisingEventOp, extraInfo) { _ -> }
    }

    fun releaseStoreAdPlugin() {
        storeAdvertisingPlugin?.release()
    }

    /**
     * 上报激活事件
     */
    suspend fun uploadUserActive() {
        AppLogger.d("storeAdvertisingUserActiveUpload")
        // The plugin is released first, then the ACTIVATION op with operator "=" and value 0 is
        // reported through it.
        releaseStoreAdPlugin()
        reportStoreAdEvent(
            StoreAdvertisingEventOp("ACTIVATION", "=", 0)
        )
    }

    /**
     * 上报付费相关事件
     */
    private suspend fun uploadPayEvents(payAmount: Int) {
        AppLogger.d(
            "storeAdvertisingUserPayUpload, payAmount: " + payAmount
        )
        val context = KoinJavaComponent.get<Application>(Application::class.java)
        // 首次付费
        if (UserPrefs.consumeFirstPay(context)) {
            val storeAdvertisingEventOp = StoreAdvertisingEventOp("PAY", "=", 0)
            reportStoreAdEvent(storeAdvertisingEventOp)
        }

        // ltv上报
        val userPayLtv = UserPrefs.addPayLtv(context, payAmount.toFloat())
        getStoreAdvertisingOps("PAY_LTV")?.forEach {
            if (userPayLtv >= it.opValue) {
                uploadPayLtvEvent(it, payAmount)
            }
        }
        // 广告升级上报
        getStoreAdvertisingOps("TOTAL_LTV")
            ?.forEach {
                if (userPayLtv >= it.opValue) {
                    uploadAdUpEvent(it)
                }
            }
    }

    /**
     * 满足广告升级行为上报
     */
    suspend fun uploadAdUpEvent(storeAdvertisingEventOp: StoreAdvertisingEventOp) {
        AppLogger.d("storeAdvertisingUserAdUpUpload")
        val trackData = mutableMapOf<String, Any?>().apply {
            this["num"] = storeAdvertisingEventOp.opValue
            storeAdvertisingEventOp.opValueTwo?.let {
                this["numTwo"] = it
            }
        }
        reportStoreAdEvent(storeAdvertisingEventOp, trackData)
    }

    /**
     * 满足支付行为调用
     */
    private suspend fun uploadPayLtvEvent(
        storeAdvertisingEventOp: StoreAdvertisingEventOp,
        payAmount: Int
    ) {
        AppLogger.d(
            "storeAdvertisingUserPayLtvUpload, storeAdvertisingEventOp: " + storeAdvertisingEventOp + ", payAmount: " + payAmount
        )
        reportStoreAdEvent(
            storeAdvertisingEventOp, mapOf<String, Any?>(
                "num" to storeAdvertisingEventOp.opValue,
                "payAmount" to payAmount
            )
        )
    }


    /**
     * 按配置分发广告相关事件；传入 filterOps 时，命中其中一类后即结束
     */
    private suspend fun dispatchAdEvents(
        app: Application,
        adLtv: Float,
        adShowCount: Int,
        adMaxEcpm: Ref.IntRef,
        filterOps: List<StoreAdvertisingEventOp>? = null,
        action: suspend (StoreAdvertisingEventOp) -> Unit
    ) {
        val adLtvOps: List<StoreAdvertisingEventOp>? =
            filterOps?.filter { it.eventType == "AD_LTV" }
        (adLtvOps ?: getStoreAdvertisingOps("AD_LTV"))?.forEach {
            if (adLtv >= it.opValue) {
                action(it)
            }
        }
        if (!adLtvOps.isNullOrEmpty()) return
        val adTotalLtvOps: List<StoreAdvertisingEventOp>? =
            filterOps?.filter { it.eventType == "TOTAL_LTV" }
        // 满足上报累计广告收益
        UserPrefs.getTotalLtv(app)
            .let { addAdLtv ->
                (adTotalLtvOps ?: getStoreAdvertisingOps("TOTAL_LTV"))?.forEach {
                    if (addAdLtv >= it.opValue) {
                        action(it)
                    }
                }
            }
        if (!adTotalLtvOps.isNullOrEmpty()) return
        /*
            平均ecpm
         */
        val avgEcpmOps =
            filterOps?.filter { it.eventType == "AVG_ECPM_ADUP" }
        (avgEcpmOps ?: getStoreAdvertisingOps("AVG_ECPM_ADUP"))?.forEach {
            // Revenue per thousand shows, e.g. 0.5 over 100 shows gives 5.0. With zero shows the
            // float division gives Infinity, or NaN when adLtv is also 0, and NaN fails every >=
            // test.
            val avgEcpm = (adLtv / adShowCount) * 1000
            if (avgEcpm >= it.opValue) {
                // "and" also needs the show count to reach opValueTwo (null counts as 0); "or"
                // fires on eCPM alone; any other logic value fires nothing.
                if (it.logic == "and") {
                    if (adShowCount >= (it.opValueTwo ?: 0)) {
                        action(it)
                    }
                } else if (it.logic == "or") {
                    action(it)
                }
            }
        }
        if (!avgEcpmOps.isNullOrEmpty()) return
        /*
            历史最高ecpm
         */
        val topEcpmOps = filterOps?.filter { it.eventType == "MAX_ECPM_ADUP" }
        (topEcpmOps ?: getStoreAdvertisingOps("MAX_ECPM_ADUP"))?.forEach {
            // Compares the stored highest single-ad value (ad revenue ×1000, kept as an Int) with
            // the same and/or rule as the average check.
            if (adMaxEcpm.element >= it.opValue) {
                if (it.logic == "and") {
                    if (adShowCount >= (it.opValueTwo ?: 0)) {
                        action(it)
                    }
                } else if (it.logic == "or") {
                    action(it)
                }
            }
        }
    }

    /**
     * 广告事件上报
     * @param adLtv 本次广告收益
     * @param adShowCount 广告展示次数
     */
    suspend fun addUserAdLtv(adLtv: Float, adShowCount: Int) {
        AppLogger.d(
            "storeAdvertisingAddUserAdLtv, adLtv: " + adLtv
        )
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        val adMaxEcpm = Ref.IntRef().apply {
            element = app.getInt2("sp_ad_max_ecpm")
            // Scales this ad's revenue by 1000 and truncates it; example: 0.0123 becomes 12, which
            // replaces the stored value only if it is larger.
            element = max(element, (adLtv * 1000).toInt())
            // Saved before any dispatch, so the MAX_ECPM check already counts this ad.
            app.putAndApply("sp_ad_max_ecpm", element)
        }
        // 累加广告收益
        val adTotalLtv = UserPrefs.addAdLtv(app, adLtv)
        getStoreAdvertisingOps(null)?.apply {
            filter { it.bdAdsLaunch }.firstOrNull()?.let {
                dispatchAdEvents(
                    app, adTotalLtv, adShowCount, adMaxEcpm,
                    listOf(it)
                ) { op ->
                    uploadAdUpEvent(op)
                }
            }
        }
        dispatchAdEvents(
            app, adTotalLtv, adShowCount, adMaxEcpm, null
        ) { op ->
            uploadAdUpEvent(op)
        }
    }

    /**
     * Divides eCPM by 1000 to get a per-impression value; a missing network name is sent as
     * "other" and a missing show id as the text "null".
     */
    suspend fun uploadAdIncome(adInfo: ATAdInfo, adType: String) {
        val application = KoinJavaComponent.get<Application>(Application::class.java)
        val param = application as IAhzyParamsProvider
        storeAdvertisingPlugin?.uploadAdIncome(
            StoreAdvertisingAdIncome(
                param.appId,
                DeviceUtils.getDeviceId(application),
                param.versionCode,
                adInfo.networkName ?: "other",
                adInfo.ecpm / 1000,
                getDeviceIdentity(application),
                adType.lowercase(),
                adInfo.showId ?: "null"
            )
        )
    }

    /**
     * Empty hook; its arguments are not read.
     */
    fun onAdEvent(
        adInfo: ATAdInfo?,
        adType: TopOnGlobalCallBack.AdType,
        adEvent: IGravityEnginePlugin.AdEvent,
        duration: Int? = null,
        isPlayOver: Boolean? = null
    ) {
    }

    fun onLoginSuccess() {
    }

    fun onPayStart() {
    }

    /**
     * 在支付结果回调后调用
     */
    fun onPaySuccess(
        payAmount: Int,
        orderId: String,
        payReason: String,
        payMethod: String
    ) {
    }

    /**
     * 清除用户的登录态
     */
    suspend fun clearLoginState() {
        ahzyConfig.userManageProxy.logout()
        logout(KoinJavaComponent.get<Application>(Application::class.java))
        onTrackStart()
    }

    fun isLoggedIn(context: Context) = getUser(context) != null

    /**
     * True only for a cached user whose mStatus is set; not logged in gives false.
     */
    fun isVip(context: Context): Boolean {
        val user = getUser(context)
        return user != null && user.mStatus
    }

    fun onTrackStart() {
    }

    /**
     * token 即将过期时先刷新 token，刷新失败且上次为设备号登录时重新登录，否则拉取用户信息
     */
    suspend fun restoreLogin() {
        val context = KoinJavaComponent.get<Application>(Application::class.java)
        val cacheAuthTokenInfo = UserPrefs.getAuthTokenInfo(context) ?: return
        val shouldUpdate = ((cacheAuthTokenInfo.localExp - System.currentTimeMillis()) < ahzyConfig.tokenRefreshSeconds * 1000)
        if (shouldUpdate) {
            refreshAuthToken(
                context,
                cacheAuthTokenInfo.refresh_token
            ) ?: run {
                if (getLoginType() == LoginType.DEVICE_NUM) {
                    loginWithDeviceNum(::autoLogin)
                }
                return
            }
        }
        refreshUser(context)
    }

    /**
     * Every channel currently answers false; the `when` is exhaustive over the enum, so a new
     * LoginChannel constant fails to compile until a branch is added.
     */
    fun isChannelUnsupported(loginChannel: LoginChannel): Boolean {
        return when (loginChannel) {
            LoginChannel.QQ -> {
                false
            }

            LoginChannel.WECHAT -> {
                false
            }

            LoginChannel.HUAWEI -> {
                false
            }
        }
    }

    /**
     * Every listed pay channel answers false; the exhaustive `when` forces a decision for any new
     * PayChannel constant.
     */
    fun isPayChannelUnsupported(payChannel: PayChannel): Boolean {
        return when (payChannel) {
            PayChannel.WEPAY,
            PayChannel.ALIPAY,
            PayChannel.FUIOU_WEPAY,
            PayChannel.FUIOU_ALIPAY,
            PayChannel.HUIFU_ALIPAY,
            PayChannel.HUIFU_WEPAY -> false
        }
    }

    /**
     * Calls back at once on the caller's thread with failure code 10001 and a message; no login
     * request is made. The other plugin-login methods below answer the same way with their own
     * message.
     */
    fun loginWithWechat(callback: (Boolean, User?, Int?, String?) -> Unit) {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        callback.invoke(
            false,
            null,
            10001,
            "please register wechat plugin first!!!"
        )
    }

    fun loginWithWechatPlugin(callback: (Boolean, User?, Int?, String?) -> Unit) {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        callback.invoke(
            false,
            null,
            10001,
            "please register wechat plugin first!!!"
        )
    }

    fun loginWithQqPlugin(
        activity: Activity,
        callback: (Boolean, User?, Int?, String?) -> Unit
    ) {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        callback.invoke(
            false,
            null,
            10001,
            "please register qq plugin first!!!"
        )
    }

    /**
     * Empty; activity results are not handled here.
     */
    fun onQqActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun loginWithQq(
        activity: Activity,
        callback: (Boolean, User?, Int?, String?) -> Unit
    ) {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        callback.invoke(
            false,
            null,
            10001,
            "please register qq plugin first!!!"
        )
    }

    fun loginWithHuaweiPlugin(
        activity: Activity,
        callback: (Boolean, User?, Int?, String?) -> Unit
    ) {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        callback.invoke(
            false,
            null,
            10001,
            "please register huawei plugin first!!!"
        )
    }

    fun onHuaweiActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun loginWithHuaweiId(
        activity: Activity,
        callback: (Boolean, User?, Int?, String?) -> Unit
    ) {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        callback.invoke(
            false,
            null,
            10001,
            "please register huawei plugin first!!!"
        )
    }

    /**
     * 查询支付宝签约订单状态，成功后上报付费并刷新用户信息
     */
    suspend fun verifyPayment(
        goodInfo: GoodInfo,
        recordId: Long
    ): Boolean {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        val verifyAlipayPayment = api.getAlipaySignStatus(recordId)
        val outTradeNo = verifyAlipayPayment.outTradeNo

        if (outTradeNo.isNullOrEmpty()) {
            return false
        }

        val app = KoinJavaComponent.get<Application>(Application::class.java)
        val user = UserPrefs.getUser(app) ?: return false
        // Waits 2 s before asking the server to check the sign for this user and trade number.
        delay(2 * 1000L)
        val userId = user.packetId.toString()
        val aliPayOrder = api.checkAlipaySign(userId, outTradeNo)
        if (!aliPayOrder) {
            return false
        }
        // Price to the smallest unit, truncated; example: 12.5 becomes 1250, and a missing
        // discount price becomes 0.
        val paidAmount = ((goodInfo.discountPrice ?: 0.0) * 100).toInt()
        uploadPayEvents(paidAmount)
        // recordId is passed as the order id and the goods id as the pay reason.
        onPaySuccess(
            paidAmount,
            recordId.toString(),
            goodInfo.id.toString(),
            "支付宝"
        )
        // The user is refreshed last, after the pay events, so the saved user holds the state
        // after payment.
        refreshUser(app)
        return true
    }

    /**
     * Skipped in debug builds; otherwise it runs in the background, and any error escaping the
     * upload is dropped by serviceScope.
     */
    fun uploadStatistics(statisticsEntityList: List<StatisticsEntity>) {
        val app = KoinJavaComponent.get<Application>(Application::class.java) as AhzyApplication
        if (app.isDebug) return
        GlobalScope.launch {
            serviceScope {
                uploadStatistics(statisticsEntityList, app)
            }
        }
    }

    // Runs the block off the main thread; a failure is dropped.
    private suspend fun serviceScope(block: suspend () -> Unit) {
        runCatching { withContext(Dispatchers.IO) { block() } }
    }

    /**
     * Returns quietly when search ads are closed or a plugin is already set. A failed request or a
     * null response also returns without showing anything; the ad is shown only with a server
     * response.
     */
    suspend fun registerSearchAdPlugin(iSearchAdPlugin: AdActions, test: Boolean = false) {
        if (AdConfigStore.isSearchAdClosed()) return
        if (searchAdPlugin != null) return
        searchAdPlugin = iSearchAdPlugin
        val app = KoinJavaComponent.get<Application>(Application::class.java) as AhzyApplication
        if (!UserPrefs.isAgreement(app)) {
            throw Throwable("please register searchAdPlugin after privacy policy agreed")
        }
        val resp = runCatching {
            val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
            val deviceId = DeviceUtils.getDeviceId(app)
            // The device id is hashed before it is sent, as in the other device-id requests here.
            api.getSearchAd(DeviceIdHasher.hash(deviceId), test)
        }.getOrNull() ?: return
        iSearchAdPlugin.showAd(app, resp)
    }

    /**
     * Throws before the privacy agreement; otherwise it replaces any earlier plugin without
     * releasing it, initializes the new one and sets the minimum gap between reports (5000 ms by
     * default).
     */
    fun registerStoreAdvertisingPlugin(iStoreAdvertisingPlugin: IStoreAdvertisingPlugin, gapMillis: Long = 5000) {
        val application = KoinJavaComponent.get<Application>(Application::class.java)
        if (!UserPrefs.isAgreement(application)) {
            throw Throwable("please register storeAdvertisingPlugin after privacy policy agreed")
        }
        storeAdvertisingPlugin = iStoreAdvertisingPlugin
        // Debug and release builds both point the plugin at the server setting (UrlConfig.server).
        if ((application as IAhzyParamsProvider).isDebug) {
            storeAdvertisingPlugin?.initialize(application, UrlConfig.server)
        } else {
            storeAdvertisingPlugin?.initialize(application, UrlConfig.server)
        }
        storeAdvertisingPlugin?.setGapMillis(gapMillis)
    }

    /**
     * With a group id the group's goods are loaded, otherwise the goods of the type. Only items
     * whose displaySwitch is exactly true are kept, so null and false are dropped. The rest are
     * sorted by GoodSortComparator.
     */
    suspend fun getGoodList(goodGroupId: String?, goodType: String): List<GoodInfo> {
        val goodList = goodGroupId?.let {
            val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
            api.getGroupGoodList(it, goodType)
        } ?: run {
            getGoodListByType(goodType)
        }
        return goodList
            .filter { it.displaySwitch == true }
            .sortedWith(GoodSortComparator())
    }

    /**
     * Sends the device identity and the hashed device id; the device id is read through Koin's
     * GlobalContext Context, not the Application fetched above.
     */
    private suspend fun getGoodListByType(goodType: String): List<GoodInfo> {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        val deviceNum = getDeviceIdentity(app)
        val deviceId = DeviceUtils.getDeviceId(GlobalContext.get().get<Context>())
        return api.getGoodList(
            goodType,
            deviceNum,
            DeviceIdHasher.hash(deviceId)
        )
    }

    /**
     * Local only: clears the cached user and removes the Authorization header, and no server call
     * is made.
     */
    fun logout(context: Context) {
        UserPrefs.clearUser(context)
        NetParams.headers["Authorization"] = null
    }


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
        /**
         * compareValues puts a null sort first; sortedWith is stable, so items with equal sort
         * keep the server's order.
         */
        override fun compare(left: GoodInfo, right: GoodInfo): Int {
            return compareValues(left.sort, right.sort)
        }
    }

    /**
     * Callback for the device-number re-login in restoreLogin; a failure is only logged, and
     * success does nothing more here.
     */
    suspend fun autoLogin(
        isSuccess: Boolean,
        user: User?,
        msg: String?
    ) {
        if (!isSuccess) {
            AppLogger.e("autoLogin, deviceNumLogin fail: $msg")
        }
    }

    /**
     * Shows at most one dialog and returns whether it was shown. alwaysShowDialog shows a
     * non-forced dialog for any newer version. Otherwise the forced dialog needs forceStatus and
     * an installed version inside the limits, and failing that, the recommended dialog needs
     * recommendStatus.
     */
    suspend fun checkAppUpdate(app: Application, alwaysShowDialog: Boolean, activity: Activity): Boolean {
        // The Application must implement IAhzyParamsProvider, or this cast throws.
        var versionCode: Int = (app as IAhzyParamsProvider).versionCode
        var update = false
        // Returns false unless the server versionCode is newer than the installed one.
        // updateInfo must be non-null from here on, or the `!!` throws.
        if (updateInfo!!.versionCode <= versionCode) {
            return update
        }
        if (alwaysShowDialog) {
            UpdateDialog(
                activity, updateInfo!!.content, updateInfo!!.versionCode, false,
                updateInfo!!.installPackageSwitch, updateInfo!!.url
            ).show()
            update = true
        } else {
            // Forced only inside the limits, with missing limits read as 0 and Int.MAX_VALUE;
            // example: limits 5 to 9 and installed 7 force the update, while installed 10 falls
            // through to the recommend check.
            if (updateInfo!!.forceStatus
                && versionCode >= (updateInfo!!.lowerLimit ?: 0) &&
                versionCode <= (updateInfo!!.upperLimit ?: Int.MAX_VALUE)
            ) {
                UpdateDialog(
                    activity, updateInfo!!.content, updateInfo!!.versionCode, true,
                    updateInfo!!.installPackageSwitch, updateInfo!!.url
                ).show()
                update = true
            } else {
                if (updateInfo!!.recommendStatus) {
                    // A recommended update is shown only when UserPrefs allows it for
                    // remindCount.
                    if (UserPrefs
                            .shouldShowUpdateDialog(activity, updateInfo!!.remindCount)
                    ) {
                        UpdateDialog(
                            activity, updateInfo!!.content, updateInfo!!.versionCode, false,
                            updateInfo!!.installPackageSwitch, updateInfo!!.url
                        ).show()
                        update = true
                    }
                }
            }
        }
        return update
    }

    /**
     * Thin wrapper that reports one op with its num and numTwo data.
     */
    suspend fun sendAdEvent(op: StoreAdvertisingEventOp) {
        uploadAdUpEvent(op)
    }

    // 埋点
    suspend fun reportTrack(trackId: Long?) {
        uploadAdTrack(trackId)
    }

    /**
     * Builds one statistics entity and hands it to StatisticsManager. Device info is filled only
     * when asked for, and extra is stored as its JSON text.
     */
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
        StatisticsManager.record(entity)
    }

    suspend fun uploadStatistics(
        statisticsEntityList: List<StatisticsEntity>,
        ahzyApplication: AhzyApplication
    ) {
        // Every Throwable, including one from the upload, is caught, so this never throws to
        // the caller.
        try {
            val api: AhzyApi = KoinJavaComponent.get(AhzyApi::class.java)
            // Entities are marked before the request, so after a failure the RetryManager copy is
            // what gets them sent again.
            statisticsEntityList.forEach {
                StatisticsManager.markAsUploaded(it)
            }
            api.uploadStatistics(statisticsEntityList, getDeviceIdentity(ahzyApplication))
        } catch (e: Throwable) {
            // A failed upload is kept by RetryManager and sent again when the server answers.
            RetryManager.addRetryData(statisticsListAdapter().toJson(statisticsEntityList), "statistics",
                retryAction = statisticsRetryAction)
        }
    }

    /**
     * Builds a Moshi adapter for List<StatisticsEntity> on each call; it turns the list into JSON
     * for storage and back again in the retry action.
     */
    private fun statisticsListAdapter(): JsonAdapter<List<StatisticsEntity>> =
        KoinJavaComponent.get<Moshi>(Moshi::class.java)
            .adapter(Types.newParameterizedType(List::class.java, StatisticsEntity::class.java))

    /**
     * Parses the stored JSON back into entities and uploads them, returning true once the request
     * returns. A null or unparsable payload throws at the `!!`, and that throw, like an upload
     * error, goes to RetryManager.
     */
    val statisticsRetryAction = object : RetryManager.RetryAction {
        override suspend fun retry(data: String?): Boolean {
            val app = KoinJavaComponent.get<Application>(Application::class.java)
            KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
                .uploadStatistics(statisticsListAdapter().fromJson(data!!)!!, getDeviceIdentity(app))
            return true
        }
    }
}
