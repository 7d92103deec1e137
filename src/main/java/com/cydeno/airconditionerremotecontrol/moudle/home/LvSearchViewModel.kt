/*
 * Search-page state built from the launch bundle. The brand list and category number are read once
 * when the view model is created. searchText and empty are observable fields given to the binding
 * and updated by LvSearchFragment.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.cydeno.airconditionerremotecontrol.data.bean.AirModel
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseViewModel

class LvSearchViewModel(application: Application, arguments: Bundle) : MYBaseViewModel(application) {
    private val application:Application = application
    private var action: SearchAction? = null
    val searchText = ObservableField("")
    /**
     * Null when the bundle has no list under this key; LvSearchFragment asserts non-null when it
     * reads it.
     */
    val brandList:List<AirModel>? = arguments.getParcelableArrayList("intent_brand_data")
    val empty = ObservableField(false)
    /**
     * getInt gives 0 when the key is missing, and LvSearchFragment's click handler ignores 0.
     */
    private val brandNum:Int = arguments.getInt("intent_brand_num")

    fun setAction(action: SearchAction) {
        this.action = action
    }

    fun getBrandNum() = brandNum
    interface SearchAction
}
