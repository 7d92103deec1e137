/*
 * Reads the brand list, hot list and device kind number from the fragment's argument Bundle, under
 * the keys LvChooseBrandFragment.start writes.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.app.Application
import android.os.Bundle
import com.cydeno.airconditionerremotecontrol.data.bean.AirModel
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseViewModel

class LvChooseBrandViewModel(private val app: Application,bundle: Bundle) : MYBaseViewModel(app) {
    /**
     * The !! throws if this key is absent.
     */
    var brandList: List<AirModel> = bundle.getParcelableArrayList<AirModel>("intent_brand_data")!!

    var hotList: List<AirModel> = bundle.getParcelableArrayList<AirModel>("intent_hot_data")!!

    /**
     * An absent key yields 0, which opens no screen.
     */
    var brandNum: Int = bundle.getInt("intent_brand_num")
}
