package com.welsalia.base.net.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object BaseNetConfig {
    /** Makes the Kotlin beans (de)serialisable, defaults included. */
    val adapterFactory: JsonAdapter.Factory = KotlinJsonAdapterFactory()
}
