/*
 * Room database with one table of HistoryEntity rows, shared across the process as one lazily
 * built instance. The first read of dataBase builds the store file named
 * lv_database_machine_history from the Application that Koin supplies, so Koin must already
 * provide Application by then. Later reads return the same object, and its historyDao gives the
 * queries. Queries are allowed on the main thread.
 */
package com.cydeno.airconditionerremotecontrol.db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cydeno.airconditionerremotecontrol.db.dao.HistoryDao
import com.cydeno.airconditionerremotecontrol.db.entity.HistoryEntity
import org.koin.java.KoinJavaComponent.inject

@Database(
    entities = [HistoryEntity::class],
    version = 2,
)
abstract class HistoryDataBase : RoomDatabase() {

    companion object {

        /**
         * Volatile lets a thread that checks outside the lock see an instance that another thread
         * has written.
         */
        @Volatile
        private var instance: HistoryDataBase? = null

        /**
         * The null check is repeated inside the lock so that two threads can never both build the
         * database.
         */
        val dataBase: HistoryDataBase get() {
            if (instance == null) {
                synchronized(HistoryDataBase::class.java) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            inject(Application::class.java).value,
                            HistoryDataBase::class.java,
                            "lv_database_machine_history"
                        )
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            // The block above has assigned instance by this point, so the assertion cannot hit
            // null.
            return instance!!
        }
    }

    /**
     * Room generates this accessor; callers reach it as dataBase.historyDao.
     */
    abstract val historyDao: HistoryDao
}
