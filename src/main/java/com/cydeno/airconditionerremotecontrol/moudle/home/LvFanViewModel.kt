/*
 * Holds observable UI state for the fan remote screen, seeded from its argument Bundle with the
 * dialog flag and brand name; the other fields start with fixed defaults.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseViewModel

class LvFanViewModel(private val app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    /**
     * An absent key yields false.
     */
    var dialogShow: ObservableField<Boolean> = ObservableField(bundle.getBoolean("intent_dialog_show"))
    var enabled: ObservableField<Boolean> = ObservableField(true)
    var mode: ObservableField<Int> = ObservableField(1)
    var visible: ObservableField<Boolean> = ObservableField(true)

    /**
     * Null when the key is absent, which makes titleName null too.
     */
    var brandName: String? = bundle.getString("intent_brand_name")

    var channel = ObservableField(1)

    /** The title, as the layout names it. */
    val titleName get() = brandName
}
