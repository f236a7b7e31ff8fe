/*
 * Full-screen alarm page shown when an adhan fires: it reads the alarm request code, adhan key and
 * audio path from the launching intent, shows the adhan name and the stored city, and starts
 * playback at once. Each of the three buttons logs an analytics event, stops the sound and closes
 * the page. Snooze also books the same adhan again through AlarmScheduler, and nearest restarts
 * IntroActivity in a fresh task. The player is kept in a field so onDestroy can release it
 * whichever button closed the page.
 */
package com.dradaro.qiblafinder.muslim.android2023.activity

import adhan.AdhanSound
import adhan.AdhanUtils
import alarm.AlarmScheduler
import alarm.PrefHelper
import analytics.Analytics
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel
import databinding.ActivityAdhanTimeBinding
import tracking.Tracker

class AdhanTimeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAdhanTimeBinding
    private val viewModel: CityViewModel by viewModels()
    /**
     * Kept only for onDestroy; the click handlers use the local player captured in onCreate.
     */
    private var adhanPlayer: MediaPlayer? = null

    companion object

    private fun logEvent(event: String) {
        Analytics.get(Tracker).log(event, null)
    }

    /**
     * stop() runs only while audio is still playing, but finish() runs in every case; the player
     * itself is released later in onDestroy.
     */
    private fun MediaPlayer.stopPlayerAndFinish() {
        if (isPlaying) {
            stop()
        }
        finish()
    }

    private fun handleStopClick(player: MediaPlayer) {
        logEvent("adhan_page_stop_clicked")
        player.stopPlayerAndFinish()
    }

    private fun handleSnoozeClick(
        player: MediaPlayer,
        adhanName: String?,
        requestCode: Int?,
        adhanPath: String?
    ) {
        logEvent("adhan_page_snooze_clicked")
        player.stopPlayerAndFinish()
        val prefHelper = PrefHelper(this)
        // Schedule the adhan again after the configured snooze interval
        if (adhanName != null && requestCode != -1 && prefHelper.snoozeInterval() > 0) {
            AlarmScheduler.scheduleAlarm(
                context = this,
                adhanName = adhanName,
                adhanPath = adhanPath,
                requestCode = requestCode!!,
                repeatDiff = prefHelper.snoozeInterval(),
                adhanSound = AdhanSound.selected()
            )
        }
    }

    private fun handleNearestClick(player: MediaPlayer) {
        logEvent("adhan_page_nearest_clicked")
        player.stopPlayerAndFinish()
        val intent = Intent(this, IntroActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK drops the current back stack so IntroActivity starts as the
            // new root. The extra tells it the launch came from this page.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("adhan_time_page", true)
        }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logEvent("adhan_page_started")
        binding = ActivityAdhanTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.cityModel.observe(this) { model ->
            model?.let {
                binding.tvCity.text = it.cityName
            }
        }

        val requestCode = intent?.getIntExtra("alarmRequestCode", -1)
        // A missing key leaves the name null, which blanks the label and turns snooze into only
        // stopping the sound.
        val adhanName = intent?.getStringExtra("adhanKEY")?.let {
            AdhanUtils.getName(this, it)
        }
        binding.tvAdhanName.text = adhanName

        val adhanPath = intent?.getStringExtra("adhanPath")
        val player = PrayerApp.createPlayer(this, adhanPath)
        adhanPlayer = player
        player.start()

        binding.btnStop.setOnClickListener { handleStopClick(player) }
        binding.btnSnooze.setOnClickListener {
            handleSnoozeClick(
                player = player,
                adhanName = adhanName,
                requestCode = requestCode,
                adhanPath = adhanPath
            )
        }
        binding.btnNearest.setOnClickListener { handleNearestClick(player) }
    }

    override fun onDestroy() {
        // Setting the field to null after release stops a second release call on the same player.
        adhanPlayer?.release()
        adhanPlayer = null
        super.onDestroy()
    }
}
