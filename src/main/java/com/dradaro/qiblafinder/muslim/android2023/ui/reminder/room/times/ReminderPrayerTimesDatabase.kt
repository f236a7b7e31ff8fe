/*
 * Keeps one shared Room database of per-prayer reminder rows and fills it with six default rows.
 * getDatabase builds the database once, under a lock. Whenever the table is created fresh or wiped
 * by a destructive migration, the PrefillCallback attached at build time launches an IO coroutine.
 * That coroutine looks up the adhan with id 2 in SettingsPrefs and inserts one row per prayer
 * through the DAO.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import reminderdata.ReminderDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.prefs.SettingsPrefs

/**
 * Any version change without a Migration wipes the table (fallbackToDestructiveMigration), and
 * the callback then refills the defaults.
 */
@Database(entities = [ReminderPrayerTimesModel::class], version = 3, autoMigrations = [])
abstract class ReminderPrayerTimesDatabase : RoomDatabase() {

    /**
     * The generated ReminderPrayerTimesDatabase_Impl implements this with a lazily created
     * ReminderPrayerTimesDaoImpl, so the DAO is built on first access.
     */
    abstract val  reminderDao : ReminderDao


    companion object {

        @Volatile
        private var INSTANCE: ReminderPrayerTimesDatabase? = null

        /**
         * Double-checked locking: the second null check inside the lock stops two threads that
         * both saw null from building two databases.
         */
        fun getDatabase(context: Context): ReminderPrayerTimesDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * The callback keeps the passed context for later SettingsPrefs lookups, so callers should
         * pass one that outlives any single screen.
         */
        private fun buildDatabase(context: Context): ReminderPrayerTimesDatabase {
            return Room.databaseBuilder(
                context,
                ReminderPrayerTimesDatabase::class.java,
                "remainder_prayer_times_room_database"
            )
                .fallbackToDestructiveMigration()
                .addCallback(PrefillCallback(context))//context => for createDefaultModels
                .build()
        }

        /**
         * Goes back through getDatabase rather than using the callback's raw handle, so rows are
         * written through the same singleton and its DAO.
         */
        private fun insertDefaultModels(context: Context) {
            getDatabase(context).reminderDao.also { reminderDao ->
                createDefaultModels(context).forEach { reminderModel ->
                    reminderDao.insert(reminderModel)
                }
            }
        }

        /**
         * Request codes step by 1000 per prayer, from 10000 for Fajr to 15000 for Ishaa, so each
         * alarm gets its own code; only Sunrise starts disabled.
         */
        private fun createDefaultModels(context: Context): List<ReminderPrayerTimesModel> {

            val settingsPrefs = SettingsPrefs(context)
            // Every default row uses the adhan whose id is 2 in the saved adhan list.
            val defaultId = 2
            return listOf(

                ReminderPrayerTimesModel(
                    key = "FAJR_KEY",
                    alarmRequestCode = 10000,
                    selectedId = 1,
                    adhanName = findAdhanName(settingsPrefs, defaultId),
                    adhanPath = findAdhanPath(settingsPrefs, defaultId),
                ),
                ReminderPrayerTimesModel(
                    key = "SUNRISE_KEY",
                    alarmRequestCode = 11000,
                    adhanName = findAdhanName(settingsPrefs, defaultId),
                    adhanPath = findAdhanPath(settingsPrefs, defaultId),
                    isEnabled = false
                ),
                ReminderPrayerTimesModel(
                    key = "DHUHR_KEY",
                    alarmRequestCode = 12000,
                    adhanName = findAdhanName(settingsPrefs, defaultId),
                    adhanPath = findAdhanPath(settingsPrefs, defaultId),
                ),
                ReminderPrayerTimesModel(
                    key = "ASR_KEY",
                    alarmRequestCode = 13000,
                    adhanName = findAdhanName(settingsPrefs, defaultId),
                    adhanPath = findAdhanPath(settingsPrefs, defaultId),
                ),
                ReminderPrayerTimesModel(
                    key = "MAGHRIB_KEY",
                    alarmRequestCode = 14000,
                    adhanName = findAdhanName(settingsPrefs, defaultId),
                    adhanPath = findAdhanPath(settingsPrefs, defaultId),
                ),
                ReminderPrayerTimesModel(
                    key = "ISHAA_KEY",
                    alarmRequestCode = 15000,
                    adhanName = findAdhanName(settingsPrefs, defaultId),
                    adhanPath = findAdhanPath(settingsPrefs, defaultId),
                ),

                )
        }

        /**
         * Yields "" if the adhan list is null or has no id 2, because adhanName is a NOT NULL
         * column.
         */
        private fun findAdhanName(settingsPrefs: SettingsPrefs, defaultId: Int): String {
            return settingsPrefs.allAdhanModels?.find { adhanModel ->
                adhanModel.id == defaultId
            }?.name ?: ""
        }

        /**
         * Unlike the name, a missing adhan or an absent download leaves the path null, which the
         * nullable adhanPath column allows.
         */
        private fun findAdhanPath(settingsPrefs: SettingsPrefs, defaultId: Int): String? {
            return settingsPrefs.allAdhanModels?.find { adhanModel ->
                adhanModel.id == defaultId
            }?.downloadedPath
        }

        /**
         * Room calls these hooks while it opens the database, so the inserts run later on a
         * separate IO coroutine.
         */
        private class PrefillCallback(private val context: Context) : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                GlobalScope.launch(Dispatchers.IO) {
                    insertDefaultModels(context)
                }
            }

            /**
             * The table drop under fallbackToDestructiveMigration would otherwise leave it empty,
             * so the same defaults are inserted again.
             */
            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                super.onDestructiveMigration(db)
                GlobalScope.launch(Dispatchers.IO) {
                    insertDefaultModels(context)
                }
            }
        }
    }
}
