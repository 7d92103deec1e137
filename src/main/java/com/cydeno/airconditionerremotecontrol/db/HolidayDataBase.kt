/*
 * Room database with one table of HolidayDataEntity rows, built once on the first read of dataBase
 * and reused after that. It uses the same double-checked lock as the history store, takes the
 * Application from Koin, and names its file lv_database_holiday. Main-thread queries are allowed.
 */
package com.cydeno.airconditionerremotecontrol.db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cydeno.airconditionerremotecontrol.db.dao.HolidayDataDao
import com.cydeno.airconditionerremotecontrol.db.entity.HolidayDataEntity
import org.koin.java.KoinJavaComponent.inject

@Database(entities = [HolidayDataEntity::class], version = 2)
abstract class HolidayDataBase : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: HolidayDataBase? = null

        val dataBase: HolidayDataBase get() {
            if (instance == null) {
                synchronized(HolidayDataBase::class.java) {
                    // Checking again inside the lock stops two threads that both saw null from
                    // each building a database.
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            inject(Application::class.java).value,
                            HolidayDataBase::class.java,
                            "lv_database_holiday"
                        )
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Room implements this getter, which returns the DAO for the holiday table.
     */
    abstract fun getHolidayDao(): HolidayDataDao
}
