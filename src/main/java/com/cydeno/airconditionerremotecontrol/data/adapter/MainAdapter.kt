package com.cydeno.airconditionerremotecontrol.data.adapter

import android.view.View
import androidx.databinding.BindingAdapter

/** The festival and solar-term panel shows when the day has either. */
@BindingAdapter("haveFestival", "haveSolar")
fun isShowFestival(view: View, haveFestival: Boolean, haveSolar: Boolean) {
    view.visibility = if (haveFestival || haveSolar) View.VISIBLE else View.GONE
}
