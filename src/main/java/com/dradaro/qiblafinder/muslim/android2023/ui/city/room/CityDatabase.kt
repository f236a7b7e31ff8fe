/*
 * Provides one database per process, named "city_room_database" and exposing CityDao, built on the
 * first request using double-checked locking.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.city.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class CityDatabase : RoomDatabase() {

    abstract fun getCityDao(): CityDao

    companion object {
        @Volatile
        private var INSTANCE: CityDatabase? = null

        private fun buildDatabase(context: Context): CityDatabase {
            // When the stored schema version has no migration path, Room drops and recreates the
            // tables, and all saved cities are lost.
            return Room
                .databaseBuilder(
                    context, CityDatabase::class.java, "city_room_database"
                )
                .fallbackToDestructiveMigration().build()
        }

        fun getDatabase(context: Context): CityDatabase {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            } else synchronized(this) {
                val tempInstance2 = INSTANCE
                if (tempInstance2 != null) {
                    return tempInstance2
                } else {
                    val db = buildDatabase(context)
                    INSTANCE = db
                    return db
                }
            }
        }
    }
}
