/*
 * Room database for the scripture tables, exposed as a lazily built, process-wide singleton whose
 * DAO comes from getDao.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class ScriptureDb : RoomDatabase() {
    abstract fun getDao(): ScriptureDao

    companion object {
        @Volatile
        private var INSTANCE: ScriptureDb? = null
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, ScriptureDb::class.java, "scripture_database").fallbackToDestructiveMigration().build()

        fun getDatabase(context: Context): ScriptureDb =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }
    }
}
