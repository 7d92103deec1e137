/*
 * Holds observable state for a screen, seeded from the launching Bundle: dialog visibility and
 * brand name come from its extras, while enabled starts true and tabIndex at 1.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField

import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseViewModel

class LvTvViewModel(
    private val app: Application,
    bundle: Bundle,
) : MYBaseViewModel(app) {

    /**
     * Bundle.getBoolean yields false when the key is absent, so the dialog starts hidden unless
     * the caller set it.
     */
    var dialogShow = ObservableField(bundle.getBoolean("intent_dialog_show"))

    var enabled = ObservableField(true)

    /**
     * Null when the bundle carries no brand name entry.
     */
    var brandName: String? = bundle.getString("intent_brand_name")

    var tabIndex = ObservableField(1)

    // The screen and the layout name these fields otherwise.
    val channelName get() = brandName
    val tvName get() = brandName
    val toggleState get() = enabled
    val totalCount get() = tabIndex
}
