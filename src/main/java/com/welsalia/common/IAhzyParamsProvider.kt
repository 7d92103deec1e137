package com.welsalia.common

/**
 * What the Application tells the server layer about the app: its id on the maker's server, its
 * version code and whether this is a debug build.
 */
interface IAhzyParamsProvider {
    /**
     * initApp sends appId and versionCode with getAppConfig; it sends appId with
     * getAuditAdMaterial.
     */
    val appId: String
    val versionCode: Int
    val isDebug: Boolean
}
