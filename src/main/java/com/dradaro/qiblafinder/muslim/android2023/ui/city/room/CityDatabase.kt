package com.dradaro.qiblafinder.muslim.android2023.ui.city.room

import android.content.Context
import r3.r_2
import r3.y_2

abstract class CityDatabase : y_2() {

    abstract fun getCityDao(): CityDao

    companion object {
        /**
         * Volatile lets the unlocked read in getDatabase see an instance only after it has been
         * fully assigned.
         */
        @Volatile
        private var INSTANCE: CityDatabase? = null

        private fun buildDatabase(context: Context): CityDatabase {
            return r_2
                .a(
                    context, CityDatabase::class.java, "city_room_database"
                )
                .e().d()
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
