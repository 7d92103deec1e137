/*
 * Room database of retry rows; getInstance builds it lazily and caches it for one Application
 * object at a time, under the companion's lock.
 */
package com.welsalia.retry.db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.retry.dao.RetryDao
import com.welsalia.retry.db.entity.RetryEntity

@Database(entities = [RetryEntity::class], version = 1)
abstract class RetryDatabase : RoomDatabase() {
    abstract fun retryDao(): RetryDao

    companion object {
        private var instance: RetryDatabase? = null
        private var owner: Application? = null

        /** One database per Application (a test's new Application gets its own). */
        fun getInstance(app: Application): RetryDatabase = synchronized(this) {
            // Compared by reference: passing a different Application object rebuilds the database,
            // while the same object reuses the cached one.
            if (owner !== app) {
                instance = Room.databaseBuilder(app, RetryDatabase::class.java, "retry.db").build()
                owner = app
            }
            instance!!
        }
    }
}
