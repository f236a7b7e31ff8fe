/*
 * Exercises the reminder day and prayer time stores at three levels. First, their DAOs on
 * in-memory databases. Second, the view models over the app's shared databases with their default
 * rows. Third, the file databases across a close and reopen, including files left at version 1.
 * Each test starts from resetReminderDatabases, and tests that need the defaults wait for them
 * with awaitReminderDefaults before reading.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayDataBase
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayViewModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesDatabase
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesViewModel
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.awaitReminderDefaults
import testutil.awaitValue
import testutil.resetReminderDatabases

@RunWith(RobolectricTestRunner::class)
class ReminderDatabasesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun clearDatabases() = resetReminderDatabases(app)

    @Test
    fun daosInsertUpdateAndRead() {
        // The database is in memory with main-thread queries allowed, so this DAO check runs
        // synchronously and leaves the app's own database files alone.
        val days = Room.inMemoryDatabaseBuilder(app, ReminderDayDataBase::class.java).allowMainThreadQueries().build()
        days.dayDao().insert(ReminderDayModel(2, "Mon", true))
        days.dayDao().update(ReminderDayModel(2, "Mon", false))
        // The update replaces the row with the same key rather than adding one, so a single row
        // with isSelected false remains.
        assertEquals(listOf(ReminderDayModel(2, "Mon", false)), awaitValue(days.dayDao().getAllDays()) { it.isNotEmpty() })
        days.close()

        val times = Room.inMemoryDatabaseBuilder(app, ReminderPrayerTimesDatabase::class.java).allowMainThreadQueries().build()
        val fajr = ReminderPrayerTimesModel("FAJR_KEY", 10000, adhanName = "Adhan Two", adhanPath = null, delay = 5)
        times.reminderDao.insert(fajr)
        times.reminderDao.update(fajr.copy(isEnabled = false))
        // observeAll is a Flow, and first() takes its current list.
        assertEquals(listOf(fajr.copy(isEnabled = false)), runBlocking { times.reminderDao.observeAll().first() })
        times.close()
    }

    @Test
    fun viewModelsSeeTheDefaultsAndSaveChanges() {
        // A stored adhan gives the default rows an adhan name and path, which are checked on Asr
        // below.
        SettingsPrefs(app).allAdhanModels = listOf(AdhanModel(2, "Adhan Two", "http://127.0.0.1/a.wav", "/files/a.wav"))
        awaitReminderDefaults(app)

        val dayViewModel = ReminderDayViewModel(app)
        val week = awaitValue(dayViewModel.allDays) { it.size == 7 }
        // The day ids run from 2 to 8, making seven days.
        assertEquals(listOf(2, 3, 4, 5, 6, 7, 8), week.map { it.dayId }.sorted())
        dayViewModel.updateDay(week.first { it.dayId == 8 }.copy(isSelected = false))
        // The predicate waits until the update reaches the observed list before day 8 is checked.
        assertFalse(awaitValue(dayViewModel.allDays) { list -> list.any { !it.isSelected } }.first { it.dayId == 8 }.isSelected)

        val timesViewModel = ReminderPrayerTimesViewModel(app)
        val models = awaitValue(timesViewModel.getModels()) { it.size == 6 }
        assertEquals("Adhan Two", models.first { it.key == "ASR_KEY" }.adhanName)
        assertEquals("/files/a.wav", models.first { it.key == "ASR_KEY" }.adhanPath)
        timesViewModel.disableAllModels()
        awaitValue(timesViewModel.models) { list -> list.none { it.isEnabled } }
    }

    @Test
    fun editsSurviveClosingAndReopeningTheDatabases() {
        awaitReminderDefaults(app)
        // Asr's default row is read once so the edited copy can be compared field by field later.
        val asr = runBlocking { ReminderPrayerTimesDatabase.getDatabase(app).reminderDao.observeAll().first() }.first { it.key == "ASR_KEY" }
        // Room rejects main-thread queries by default, so the updates run on a thread that is
        // joined before the databases close.
        thread {
            ReminderPrayerTimesDatabase.getDatabase(app).reminderDao.update(asr.copy(isEnabled = false, delay = 15))
            ReminderDayDataBase.getDatabase(app).dayDao().update(ReminderDayModel(8, "Sun", false))
        }.join()
        // A new process: both databases close, and the next use opens them again.
        ReminderPrayerTimesDatabase.getDatabase(app).close()
        ReminderDayDataBase.getDatabase(app).close()
        // The reset and the wait for defaults follow the close. The assertions below need the
        // edits to outlive both, so the defaults must not overwrite existing rows.
        resetReminderDatabases(app)
        awaitReminderDefaults(app)

        val times = runBlocking { ReminderPrayerTimesDatabase.getDatabase(app).reminderDao.observeAll().first() }
        assertEquals(asr.copy(isEnabled = false, delay = 15), times.first { it.key == "ASR_KEY" })
        val days = awaitValue(ReminderDayDataBase.getDatabase(app).dayDao().getAllDays()) { it.size == 7 }
        assertFalse(days.first { it.dayId == 8 }.isSelected)
    }

    @Test
    fun databasesLeftByAnOlderVersionAreRefilledWithTheDefaults() {
        for (name in listOf("remainder_prayer_times_room_database", "remainder_days_room_database")) {
            app.deleteDatabase(name)
            // Leaves an empty database file at version 1 under each name, with no tables.
            SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null).apply { version = 1 }.close()
        }
        // From these files, the view models must still reach the full six prayer rows and seven
        // days.
        awaitValue(ReminderPrayerTimesViewModel(app).getModels()) { it.size == 6 }
        awaitValue(ReminderDayViewModel(app).allDays) { it.size == 7 }
    }
}
