package com.cydeno.airconditionerremotecontrol.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached day of the holiday map (see data/bean/HolidayModel): date, name, whether it is a
 * day off, wage multiple, rest days, whether it comes after the holiday, and the holiday it
 * belongs to.
 */
@Entity(tableName = "tb_lv_holiday_data")
data class HolidayDataEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var date: String? = null,
    var name: String? = null,
    var holiday: Boolean? = null,
    var wage: Int? = null,
    var rest: Int? = null,
    var after: Boolean? = null,
    var target: String? = null
)
