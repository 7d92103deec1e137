/*
 * Handles an ad switch change: an enabled switch saves its time, and only when ads were already
 * enabled beforehand is that time reported in a background coroutine.
 */
package com.welsalia.common

import com.welsalia.common.util.AdConfigStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AdSwitchChangeHandler : (Boolean, Long?) -> Unit {
    override fun invoke(adSwitch: Boolean, switchUnixTime: Long?) {

        //在保存新的开关时间之前读取当前状态
        val wasAdEnabled = AdConfigStore.isAdEnabled()

        if (adSwitch) {
            AdConfigStore.saveSwitchTime(switchUnixTime)
        }

        if (!wasAdEnabled) {
            return
        }

        GlobalScope.launch {
            AhzyCommon.reportTrack(switchUnixTime)
        }

    }
}
