package com.welsalia.common.util

import android.app.Application
import android.content.Context
import org.koin.java.KoinJavaComponent

/**
 * The app / ad-switch config from the server, loaded at initApp. Until it is loaded there are no
 * ads: every switch reads off and ads count as removed.
 */
object AdConfigStore {

    /** One switch of the config: on or off, a count and a free value (e.g. a URL). */
    class Switch(val enabled: Boolean, val count: Int? = null, val value: String? = null)

    private var switches: Map<String, Switch>? = null
    private var adSwitch = false
    private var adType = 0
    private var appState: String? = null

    fun load(switches: Map<String, Switch>, adSwitch: Boolean, switchUnixTime: Long?, adType: Int, appState: String?) {
        this.switches = switches
        this.adSwitch = adSwitch
        this.adType = adType
        this.appState = appState
    }

    /** No config yet: the splash may still be shown once it arrives. */
    val isSplashShowable: Boolean get() = switches == null

    /** The app state AUDITING: the audit open screen stands in for ads. */
    val isAuditMode: Boolean get() = appState == "AUDITING"

    fun isAdEnabledGlobally(): Boolean = switches != null && adSwitch

    /** Ads removed: the global switch is off or no config is loaded. Removed ads override every switch. */
    fun isAdRemoved(): Boolean = !isAdEnabledGlobally()

    /** The ad switch key is on and ads are not removed. */
    fun isEnabled(key: String): Boolean = !isAdRemoved() && getBoolean(key)

    fun getBoolean(key: String): Boolean = switches?.get(key)?.enabled == true

    fun getCount(key: String): Int? = switches?.get(key)?.count

    fun getValue(key: String): String? = switches?.get(key)?.value

    /** 0 store advertising, any other value feed advertising. */
    fun getAdType(): Int = adType

    /** Store / feed advertising attribution runs only in the ADVERTISING app state. */
    fun isAdvertisingClosed(): Boolean = appState != "ADVERTISING"

    fun isSearchAdClosed(): Boolean = !isEnabled("search_ad")

    /** Ads count as switched on once a switch time has been saved and that time has come. */
    fun isAdEnabled(): Boolean {
        val time = prefs().getLong("switch_time", -1)
        return time >= 0 && time * 1000 <= System.currentTimeMillis()
    }

    fun saveSwitchTime(switchUnixTime: Long?) {
        prefs().edit().putLong("switch_time", switchUnixTime ?: System.currentTimeMillis() / 1000).apply()
    }

    private fun prefs() = KoinJavaComponent.get<Application>(Application::class.java)
        .getSharedPreferences("ad_config", Context.MODE_PRIVATE)
}
