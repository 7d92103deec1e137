package com.welsalia.common.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Bundle.getString gives null for a CHANNEL that is not a string, such as a number, so that case
 * also reads "official".
 */
object ChannelUtil {
    /** The packaged channel: the manifest's meta-data "CHANNEL", "official" without one. */
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: "official"
}
