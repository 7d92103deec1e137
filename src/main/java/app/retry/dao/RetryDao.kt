/*
 * Room DAO for the tb_retry table; deleteExpired drops rows whose expireTime is strictly below
 * now, and getAll returns the rows by ascending id.
 */
package app.retry.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.retry.db.entity.RetryEntity

@Dao
interface RetryDao {
    @Insert
    suspend fun insert(entity: RetryEntity): Long

    @Query("delete from tb_retry where expireTime < :now")
    suspend fun deleteExpired(now: Long)

    @Query("select * from tb_retry order by id")
    suspend fun getAll(): List<RetryEntity>

    @Query("delete from tb_retry where id = :id")
    suspend fun delete(id: Long)

    @Update
    suspend fun update(entity: RetryEntity)
}
