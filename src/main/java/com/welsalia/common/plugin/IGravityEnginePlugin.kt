package com.welsalia.common.plugin

/** Ad-event analytics plugin; AhzyCommon.onAdEvent reports these events to it when one is registered. */
interface IGravityEnginePlugin {
    enum class AdEvent { SHOW, CLICK, CLOSE }
}
