/*
 * Declares the Room database that holds tracking_table and hands out one shared instance, built on
 * the first getDatabase call and reused after that.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.tracking

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import tracking.TrackingDao

@Database(entities = [TrackingModel::class], version = 1)
abstract class TrackingDb: RoomDatabase() {

    abstract fun getTrackingDao(): TrackingDao

    companion object{

        @Volatile
        private var INSTANCE: TrackingDb? = null

        private fun buildDatabase(context: Context): TrackingDb {
            // No migrations are supplied, so a version change wipes and recreates the tables and
            // the stored rows are lost.
            return Room.databaseBuilder(
                context,
                TrackingDb::class.java,
                "tracking_database"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getDatabase(context: Context): TrackingDb {
            // Double-checked locking: the second null check inside the lock stops two threads that
            // both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { database ->
                    INSTANCE = database
                }
            }
        }
    }
}
