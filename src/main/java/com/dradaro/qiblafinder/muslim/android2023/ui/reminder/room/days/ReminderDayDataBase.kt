/*
 * Provides one process-wide Room database for reminder days and fills it with seven default
 * weekdays. getDatabase builds the instance lazily with double-checked locking over the volatile
 * INSTANCE field. When Room creates the file or wipes it in a destructive migration,
 * PrepopulateCallback starts a background coroutine that calls populate. populate fetches the same
 * singleton and inserts the defaults one by one through the DAO.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import reminderdata.ReminderDayDao
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class ReminderDayDataBase : RoomDatabase() {

    abstract fun dayDao(): ReminderDayDao

    companion object {
        @Volatile
        private var INSTANCE: ReminderDayDataBase? = null

        fun getDatabase(context: Context): ReminderDayDataBase {
            // The fast path reads the volatile field without locking; the second check inside
            // synchronized stops two threads from each building a database.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                val instance = INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
                return instance
            }
        }

        private fun buildDatabase(context: Context): ReminderDayDataBase {
            // Destructive fallback recreates the tables when no migration exists, so the callback
            // also repopulates in onDestructiveMigration.
            return Room.databaseBuilder(context, ReminderDayDataBase::class.java, "remainder_days_room_database")
                .fallbackToDestructiveMigration()
                .addCallback(PrepopulateCallback(context))
                .build()
        }
        class PrepopulateCallback(private val context: Context) : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // The inserts are launched on an IO coroutine rather than run inside the callback,
                // and they go through the DAO.
                GlobalScope.launch(Dispatchers.IO) {
                    populate(context)
                }
            }

            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                super.onDestructiveMigration(db)
                GlobalScope.launch(Dispatchers.IO) {
                    populate(context)
                }
            }
        }


        private fun populate(context: Context) {

            val reminderList = defaultDays()
            // The DAO insert replaces rows by dayId, so running populate twice leaves seven rows,
            // not fourteen.
            val dao = getDatabase(context).dayDao()
            reminderList.forEach {
                dao.insert(it)
            }


        }

        private fun defaultDays(): List<ReminderDayModel> {
            val days: MutableList<ReminderDayModel> = mutableListOf()
            // Define the indices for the desired days of Monday (2), Tuesday (3), etc
            val desiredDays: List<Int> = listOf(2, 3, 4, 5, 6, 7, 1)

            val dateFormatSymbols = DateFormatSymbols(Locale.getDefault())
            // shortWeekdays is indexed by Calendar day constants 1 to 7 with slot 0 unused, so
            // names are read with i rather than dayId.
            val dayShortNames = dateFormatSymbols.shortWeekdays
            for (i in desiredDays) {
                // Calendar.SUNDAY is 1, so Sunday gets id 8 while Monday to Saturday keep 2 to 7,
                // making ids rise from Monday to Sunday.
                val dayId = if (i == Calendar.SUNDAY) 8 else i
                val dayShortName = dayShortNames[i]
                // Every default day starts selected.
                days.add(ReminderDayModel(dayId, dayShortName, true))
            }
            return days
        }

    }
}
