/*
 * Declares the Room database that exposes the prayer-times DAO and hands out one shared instance,
 * built on the first request from the given context.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.prayer

import android.content.Context
import repository.PrayerTimesDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class PrayerTimesDb : RoomDatabase() {
    abstract fun getPrayerTimesDao(): PrayerTimesDao

    companion object {
        /**
         * Volatile lets threads that read instance outside the lock see an instance another thread
         * has already assigned.
         */
        @Volatile
        private var instance: PrayerTimesDb? = null

        // Double-checked locking so the database is built only once
        fun getDatabase(context: Context): PrayerTimesDb {
            return instance ?: synchronized(this) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building a second database.
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): PrayerTimesDb {
            // With the destructive fallback, a schema version that has no migration path drops and
            // recreates the tables, so stored prayer times are lost.
            return Room.databaseBuilder(
                context, PrayerTimesDb::class.java, "prayer_times_room_database"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
