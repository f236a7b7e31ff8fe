/*
 * A main-thread Handler drives a self-rescheduling tick; each tick hands the database read to a
 * single worker thread and posts the notification back on the main thread. onStartCommand restarts
 * the chain, onDestroy ends it and the worker, and isRunning tells whether an instance is alive.
 */
package com.dradaro.qiblafinder.muslim.android2023.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.prefs.PrayerNotifier
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDb
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Keeps the ongoing prayer-times notification current: on START_SERVICE it posts today's stored
 * times again at the start of every minute (countdown and highlighted prayer), on STOP_SERVICE it
 * stops.
 */
class PrayerTimesNotifService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val executor = Executors.newSingleThreadExecutor()

    private val tick = object : Runnable {
        override fun run() {
            executor.execute {
                val today = findToday()
                handler.post { today?.let { PrayerNotifier.postNotification(applicationContext, it) } }
            }
            // Delay to the next whole minute: at 12:00:15.000 the remainder is 15000, so the next
            // tick runs 45000 ms later at 12:01:00.
            handler.postDelayed(this, 60_000L - System.currentTimeMillis() % 60_000L)
        }
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Clearing pending ticks first keeps repeated starts from running two chains at once.
        handler.removeCallbacks(tick)
        if (intent?.action == ACTION_STOP) {
            stopSelf()
            return START_NOT_STICKY
        }
        tick.run()
        return START_STICKY
    }

    private fun findToday(): PrayerTimesDbModel? {
        // Locale.ROOT keeps the digits and format fixed whatever the device language, so the
        // string matches stored dates.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        // This blocks the worker thread, not the main thread, until the first list arrives; with
        // no row for today the result is null and nothing is posted.
        val rows = runBlocking { PrayerTimesDb.getDatabase(applicationContext).getPrayerTimesDao().getAll().first() }
        return rows?.firstOrNull { it.curDateInSimpleFormat == today }
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        executor.shutdown()
        isRunning = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_STOP = "com.dradaro.qiblafinder.muslim.android2023.STOP_SERVICE"

        @Volatile
        var isRunning = false
            private set
    }
}
