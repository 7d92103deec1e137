package com.welsalia.common.plugin

/** Ad-event analytics plugin: the ad events AhzyCommon.onAdEvent takes. */
interface IGravityEnginePlugin {
    /**
     * Callers may store the name or ordinal, so renaming or reordering the constants changes what
     * they send.
     */
    enum class AdEvent { SHOW, CLICK, CLOSE }
}
