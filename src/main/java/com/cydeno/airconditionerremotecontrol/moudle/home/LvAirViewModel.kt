/*
 * Holds the observable state of an air conditioner remote screen, starting from fixed defaults
 * plus a dialog flag and brand name read from the launching bundle. The temperature text is
 * computed once from temperature's starting value, so it shows "16" and does not follow later
 * temperature changes.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseViewModel

class LvAirViewModel(private val app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    val powerOn = ObservableField<Boolean>(true)
    val mode = ObservableField<Int>(1)
    val fanSpeed = ObservableField<Int>(1)
    val temperature = ObservableField<Int>(16)
    val swingEnabled = ObservableField<Boolean>(true)
    val timer = ObservableField<Int>(0)
    val windDirection = ObservableField<Int>(1)
    /**
     * Bundle.getBoolean returns false when this key is missing, so the dialog flag then starts
     * false.
     */
    val dialogShown = ObservableField<Boolean>(bundle.getBoolean("intent_dialog_show"))

    /**
     * Bundle.getString returns null when the key is missing, so brandName may be null.
     */
    val brandName = bundle.getString("intent_brand_name")

    // 显示用的温度文本
    val temperatureText = ObservableField<String>(temperature.get().toString())
    val displayOn = ObservableField<Boolean>(true)

    // The screen and the layout name these power and swing.
    val power get() = powerOn
    val swing get() = swingEnabled
}
