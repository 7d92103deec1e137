package com.welsalia.common

import com.welsalia.common.data.bean.StoreAdvertisingEventOp

/**
 * Suspend function object that passes each event to AhzyCommon.uploadAdUpEvent.
 */
object AdEventForwarder : suspend (StoreAdvertisingEventOp) -> Unit {
    override suspend fun invoke(eventOp: StoreAdvertisingEventOp) {

        AhzyCommon.uploadAdUpEvent(eventOp)
    }
}
