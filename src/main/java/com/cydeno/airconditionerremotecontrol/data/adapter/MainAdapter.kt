package com.cydeno.airconditionerremotecontrol.data.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter

/** The festival and solar-term panel shows when the day has either. */
@BindingAdapter("haveFestival", "haveSolar")
fun isShowFestival(view: View, haveFestival: Boolean, haveSolar: Boolean) {
    view.visibility = if (haveFestival || haveSolar) View.VISIBLE else View.GONE
}

/** Wind-level icon of the AC remote: the level picks the drawable level (mod 4, 0 = auto). */
@BindingAdapter("windLevel")
fun showWindLevel(view: ImageView, level: Int) {
    view.setImageLevel(level % 4)
}

/** Wind-level text of the AC remote: 自动, 低, 中, 高 in turn. */
@BindingAdapter("changeLevel")
fun changeLevel(view: TextView, level: Int) {
    view.text = when (level % 4) {
        1 -> "风速 低"
        2 -> "风速 中"
        3 -> "风速 高"
        else -> "风速 自动"
    }
}

/** Mode icon of the AC remote: cool, heat, dry, fan, auto in turn (mode mod 5). */
@BindingAdapter("changeModel")
fun changeModel(view: ImageView, mode: Int) {
    view.setImageLevel(mode % 5)
    view.contentDescription = arrayOf("制冷", "制热", "除湿", "送风", "自动")[mode % 5]
}

/** The "自动" text shows only in auto mode (mode % 5 == 4). */
@BindingAdapter("isShowAuto")
fun isShowAuto(view: TextView, mode: Int) {
    view.visibility = if (mode % 5 == 4) View.VISIBLE else View.GONE
}

/** The temperature block shows in every mode but auto. */
@BindingAdapter("isShowCustom")
fun isShowCustom(view: RelativeLayout, mode: Int) {
    view.visibility = if (mode % 5 == 4) View.GONE else View.VISIBLE
}

/** Timer text: 0 is off, otherwise the hours until the AC turns off. */
@BindingAdapter("showClockTime")
fun showClockTime(view: TextView, timer: Int) {
    view.text = if (timer == 0) "定时 关" else "${timer}小时后关"
}
