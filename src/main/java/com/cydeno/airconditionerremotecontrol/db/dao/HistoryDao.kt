/*
 * Room DAO for the history table: a filtered read plus update, insert and delete of single rows,
 * each suspending.
 */
package com.cydeno.airconditionerremotecontrol.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.cydeno.airconditionerremotecontrol.db.entity.HistoryEntity

@Dao
interface HistoryDao {

    /**
     * Returns rows whose channelNum equals type, highest id first; a type with no rows gives an
     * empty list.
     */
    @Query("select * from tab_lv_cremote_history  where channelNum = :type order by id desc")
    suspend fun getHistoryList(type: Int): List<HistoryEntity>

    @Update
    suspend fun update(historyEntity: HistoryEntity)

    @Insert
    suspend fun insert(historyEntity: HistoryEntity): Long

    @Delete
    suspend fun delete(historyEntity: HistoryEntity)

}
