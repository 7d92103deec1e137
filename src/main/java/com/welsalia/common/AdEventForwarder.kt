package com.welsalia.common

import com.welsalia.common.data.bean.StoreAdvertisingEventOp

/**
 * Suspend function object that passes each event to AhzyCommon.instance.uploadAdUpEvent.
 */
object AdEventForwarder : suspend (StoreAdvertisingEventOp) -> Unit {
    override suspend fun invoke(eventOp: StoreAdvertisingEventOp) {

        AhzyCommon.instance.uploadAdUpEvent(eventOp)
    }
}
