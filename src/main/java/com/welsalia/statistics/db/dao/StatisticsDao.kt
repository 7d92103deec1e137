package com.welsalia.statistics.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.welsalia.statistics.db.entity.StatisticsEntity

@Dao
interface StatisticsDao {
    /**
     * Room returns the new row's rowid.
     */
    @Insert
    suspend fun insert(entity: StatisticsEntity): Long

    /** The oldest rows not handed to the upload yet. */
    @Query("select * from tb_statistics where uploaded = 0 order by id limit :limit")
    suspend fun getNotUploaded(limit: Int): List<StatisticsEntity>

    /**
     * Updates one row by id; an id with no row changes nothing.
     */
    @Query("update tb_statistics set uploaded = 1 where id = :id")
    suspend fun markUploaded(id: Long)

    /** Keeps only the newest maxCount rows. */
    @Query("delete from tb_statistics where id not in (select id from tb_statistics order by id desc limit :maxCount)")
    suspend fun keepLatest(maxCount: Int)
}
