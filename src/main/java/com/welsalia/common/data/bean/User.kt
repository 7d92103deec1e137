package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

/** The signed-in user; mStatus is the VIP flag. */
data class User(
    val packetId: Long = 0,
    val nickName: String? = null,
    val mStatus: Boolean = false,
    val loginType: MutableLiveData<String?> = MutableLiveData()
)
