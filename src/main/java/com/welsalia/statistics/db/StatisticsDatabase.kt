/*
 * Room database behind StatisticsManager, holding the tb_statistics table; getInstance builds it
 * lazily and caches it for one Application object at a time, under the companion's lock.
 */
package com.welsalia.statistics.db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welsalia.statistics.db.dao.StatisticsDao
import com.welsalia.statistics.db.entity.StatisticsEntity

@Database(entities = [StatisticsEntity::class], version = 1)
abstract class StatisticsDatabase : RoomDatabase() {
    abstract fun statisticsDao(): StatisticsDao

    companion object {
        private var instance: StatisticsDatabase? = null
        private var owner: Application? = null

        /** One database per Application (a test's new Application gets its own). */
        fun getInstance(app: Application): StatisticsDatabase = synchronized(this) {
            // Compared by reference, so a new Application object builds a fresh database over the
            // same file, while the same object reuses the cached one.
            if (owner !== app) {
                instance = Room.databaseBuilder(app, StatisticsDatabase::class.java, "statistics.db").build()
                owner = app
            }
            instance!!
        }
    }
}
