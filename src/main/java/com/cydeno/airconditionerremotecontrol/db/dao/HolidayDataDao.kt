/*
 * Room DAO for the holiday table: read all rows, plus update, insert and delete of single rows,
 * each suspending.
 */
package com.cydeno.airconditionerremotecontrol.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.cydeno.airconditionerremotecontrol.db.entity.HolidayDataEntity

@Dao
interface HolidayDataDao {

    /**
     * Returns every row with the highest id first; an empty table gives an empty list.
     */
    @Query("select * from tb_lv_holiday_data order by id desc")
    suspend fun getHolidayDataList(): List<HolidayDataEntity>

    @Update
    suspend fun update(holidayDataEntity: HolidayDataEntity)

    /**
     * Returns the row ID that Room assigns to the inserted row.
     */
    @Insert
    suspend fun insert(holidayDataEntity: HolidayDataEntity): Long

    @Delete
    suspend fun delete(holidayDataEntity: HolidayDataEntity)

}
