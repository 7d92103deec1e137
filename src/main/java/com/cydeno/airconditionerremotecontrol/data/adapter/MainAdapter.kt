package com.cydeno.airconditionerremotecontrol.data.adapter

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.cydeno.airconditionerremotecontrol.R

/**
 * Binding adapters of the remote, brand and calendar layouts. The AC mode is mode % 5 (制冷, 制热,
 * 除湿, 送风, 自动) and the wind level windDirection % 4 (自动, 低, 中, 高).
 */
private val modeIcons = intArrayOf(
    R.drawable.lv_icon_mode_cool, R.drawable.lv_icon_mode_heat, R.drawable.lv_icon_mode_dry,
    R.drawable.lv_icon_mode_fan, R.drawable.lv_icon_mode_auto
)
private val windIcons = intArrayOf(
    R.drawable.lv_icon_wind_auto, R.drawable.lv_icon_wind_low, R.drawable.lv_icon_wind_mid,
    R.drawable.lv_icon_wind_high
)
private val windNames = arrayOf("自动", "低风", "中风", "高风")
private val kindTitles = arrayOf("空调", "电视", "机顶盒", "风扇")

fun showWindLevel(view: ImageView, level: Int) {
    // floorMod keeps the index in 0..3 for any Int, negatives too: -1 gives 3 (高风) and 5 gives 1
    // (低风).
    view.setImageResource(windIcons[Math.floorMod(level, 4)])
}

fun changeLevel(view: TextView, level: Int) {
    view.text = windNames[Math.floorMod(level, 4)]
}

fun changeModel(view: ImageView, mode: Int) {
    // The mode wraps into 0..4 the same way, so -1 selects the auto icon.
    view.setImageResource(modeIcons[Math.floorMod(mode, 5)])
}

/** The temperature unit is hidden in the auto mode, where the text is "自动". */
fun isShowAuto(view: TextView, mode: Int) {
    // This uses the same floorMod as the icon, so the unit and the auto icon always agree.
    view.visibility = if (Math.floorMod(mode, 5) == 4) View.GONE else View.VISIBLE
}

/** The temperature panel shows only in the modes that take a temperature (not 送风, 自动). */
fun isShowCustom(view: RelativeLayout, mode: Int) {
    // Modes 3 and 4 hide it. -2 wraps to 3 and also hides it.
    view.visibility = if (Math.floorMod(mode, 5) >= 3) View.GONE else View.VISIBLE
}

/** Timer in hours, 0 = off (empty text). */
fun showClockTime(view: TextView, clock: Int) {
    // Negative counts also show nothing, the same as off.
    view.text = if (clock <= 0) "" else "${clock}小时后关机"
}

/** Brand page title for device kind 1 AC, 2 TV, 3 set-top box, 4 fan. */
fun titleName(view: TextView, kind: Int) {
    // Outside 1..4 the title is empty rather than indexing past kindTitles.
    view.text = if (kind in 1..4) "选择${kindTitles[kind - 1]}品牌" else ""
}

fun isGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** The festival and solar-term panel shows when the day has either. */
@BindingAdapter("haveFestival", "haveSolar")
fun isShowFestival(view: View, haveFestival: Boolean, haveSolar: Boolean) {
    view.visibility = if (haveFestival || haveSolar) View.VISIBLE else View.GONE
}
