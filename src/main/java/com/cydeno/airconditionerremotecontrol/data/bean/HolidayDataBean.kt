/*
 * Pairs an Int code with a map from String keys to HolidayModel entries.
 */
package com.cydeno.airconditionerremotecontrol.data.bean

data class HolidayDataBean(
    val code: Int,
    val holiday: Map<String, HolidayModel>
)
