package com.welsalia.common.util

import android.app.Application
import android.content.Context
import org.koin.java.KoinJavaComponent
import session.UserPrefs

/**
 * The app / ad-switch config from the server, loaded at initApp. Until it is loaded there are no
 * ads: every switch reads off and ads count as removed.
 */
object AdConfigStore {

    private var config: Map<String, Any?>? = null
    private var switches: Map<String, Map<String, Any?>>? = null

    /**
     * The server's config: `adSwitch` (global), `switchUnixTime`, `adType`, `appState`
     * (AUDITING / ONLINE / ADVERTISING), `switches` (key to `{enabled, count, value}`) and plain
     * values by key.
     */
    @Suppress("UNCHECKED_CAST")
    fun load(config: Map<String, Any?>) {
        this.config = config
        // A missing or mistyped "switches" entry becomes an empty map, so a loaded config reads
        // every switch as off.
        this.switches = (config["switches"] as? Map<String, Map<String, Any?>>).orEmpty()
    }

    /** No config yet: the splash may still be shown once it arrives. */
    val isSplashShowable: Boolean get() = config == null

    /** The app state AUDITING: the audit open screen stands in for ads. */
    val isAuditMode: Boolean get() = config?.get("appState") == "AUDITING"

    /**
     * Only a Boolean true counts. A missing key, or the string "true", reads as off.
     */
    fun isAdEnabledGlobally(): Boolean = config?.get("adSwitch") == true

    /**
     * Ads removed: no config is loaded, the global switch is off, or the user is VIP. Removed ads
     * override every switch.
     */
    fun isAdRemoved(): Boolean = !isAdEnabledGlobally() || UserPrefs.getUser(app())?.mStatus == true

    /** The ad switch key is on and ads are not removed. */
    fun isEnabled(key: String): Boolean = !isAdRemoved() && getBoolean(key)

    fun getBoolean(key: String): Boolean = switches?.get(key)?.get("enabled") == true

    /**
     * Any Number becomes an Int: 3.0 gives 3. A missing count or a non-number gives null.
     */
    fun getCount(key: String): Int? = (switches?.get(key)?.get("count") as? Number)?.toInt()

    /** The value of switch key, else the config's own value under key. */
    fun getValue(key: String): String? = switches?.get(key)?.get("value") as? String ?: config?.get(key) as? String

    /** 0 store advertising, any other value feed advertising. */
    fun getAdType(): Int = (config?.get("adType") as? Number)?.toInt() ?: 0

    /** Store / feed advertising attribution runs only in the ADVERTISING app state. */
    fun isAdvertisingClosed(): Boolean = config?.get("appState") != "ADVERTISING"

    fun isSearchAdClosed(): Boolean = !isEnabled("search_ad")

    /** Ads count as switched on once a switch time has been saved and that time has come. */
    fun isAdEnabled(): Boolean {
        val time = prefs().getLong("switch_time", -1)
        // The saved time is in seconds and is compared in milliseconds: 100 s compares as 100000
        // ms. -1 means no time was saved.
        return time >= 0 && time * 1000 <= System.currentTimeMillis()
    }

    fun saveSwitchTime(switchUnixTime: Long?) {
        // With no time from the server, now (in seconds) is saved, so isAdEnabled is true at once.
        prefs().edit().putLong("switch_time", switchUnixTime ?: System.currentTimeMillis() / 1000).apply()
    }

    private fun prefs() = app().getSharedPreferences("ad_config", Context.MODE_PRIVATE)

    private fun app() = KoinJavaComponent.get<Application>(Application::class.java)
}
