package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

/** App-wide live data. */
object AhzyGlobalLiveData {
    val oAhzyUserLiveData = UserLiveData()

    class UserLiveData : MutableLiveData<User?>() {
        // Uses postValue, so any thread may call it, and observers see the value later.
        fun setUserInfo(user: User?) = postValue(user)
    }
}
