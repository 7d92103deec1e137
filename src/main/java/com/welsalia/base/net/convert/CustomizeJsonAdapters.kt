package com.welsalia.base.net.convert

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Adapters for the types the beans hold that Moshi does not know (User.loginType). */
class CustomizeJsonAdapters {
    @ToJson
    fun liveDataToJson(liveData: MutableLiveData<String?>): String? = liveData.value

    @FromJson
    fun liveDataFromJson(value: String?): MutableLiveData<String?> = MutableLiveData(value)
}
