package com.welsalia.statistics.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One recorded statistic (name / action / object / extra JSON), the device it came from when
 * asked for, and whether it has been handed to the upload.
 */
@Entity(tableName = "tb_statistics")
data class StatisticsEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var name: String? = null,
    var action: String? = null,
    var obj: String? = null,
    var extra: String? = null,
    var brand: String? = null,
    var model: String? = null,
    var osVersion: String? = null,
    var createTime: Long = System.currentTimeMillis(),
    var uploaded: Boolean = false
)
