package com.cydeno.airconditionerremotecontrol.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One operation on a remote: the device icon, the title shown (brand and kind) and the kind
 * (1 air conditioner, 2 TV, 3 set-top box, 4 fan).
 */
@Entity(tableName = "tab_lv_cremote_history")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var icon: Int = 0,
    var machineName: String? = null,
    var channelNum: Int = 0
)
