package com.welsalia.retry.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A piece of data whose sending failed, kept for RetryManager under its action's tag. */
@Entity(tableName = "tb_retry")
data class RetryEntity(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    var data: String,
    var tag: String,
    var retryCount: Int,
    var retryMaxCount: Int,
    var createTime: Long,
    var expireTime: Long
)
