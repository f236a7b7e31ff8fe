/*
 * Full-screen page shown when an adhan fires. It plays the adhan through PrayerApp's shared player
 * and offers stop, snooze, and a button that restarts the app from the intro screen. The prayer
 * key, sound path and alarm request code come from intent extras. The key becomes a localized
 * title, and the selected city from CityViewModel fills another label. Every button stops the
 * audio and finishes the page.
 */
package com.dradaro.qiblafinder.muslim.android2023.activities

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel
import app.databinding.GuidelineTextBinding
import app.prefs.AlarmHelper
import app.prefs.SettingsPrefs
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.util.DeviceUtils
import app.util.PrayerTimeUtils

class AdhanTimeActivity : AppCompatActivity() {
    private val viewModel by viewModels<CityViewModel>()
    private lateinit var binding: GuidelineTextBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logEvent("adhan_page_started")

        binding = GuidelineTextBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null city leaves the label as it was.
        viewModel.selectedCity.observe(this) { cityModel ->
            cityModel?.let {
                binding.degreesText.text = cityModel.cityName
            }
        }

        // -1 is the value when the extra is missing, and it blocks snoozing below.
        val alarmRequestCode = intent?.getIntExtra("alarmRequestCode", -1)
        val adhanKey = intent?.getStringExtra("adhanKEY")
        val title = adhanKey?.let { DeviceUtils.getLocalizedLabel(this, adhanKey) }
        binding.subtitleText.text = title
        val adhanPath = intent?.getStringExtra("adhanPath")
        // Reuses the app-wide player while it plays, and in that case adhanPath has no effect.
        val adhanAudio = PrayerApp.createMediaPlayer(this@AdhanTimeActivity, adhanPath)
        adhanAudio.start()

        binding.valueText.setOnClickListener {
            logEvent("adhan_page_stop_clicked")
            stopAndFinish(adhanAudio)
        }
        binding.labelText.setOnClickListener {
            logEvent("adhan_page_snooze_clicked")
            stopAndFinish(adhanAudio)
            val settingsPrefs = SettingsPrefs(this@AdhanTimeActivity)
            val time2Snooze = settingsPrefs.snoozeMinute
            // Snoozing needs a known key (title is non-null only when adhanKey is), a request code
            // other than -1 and a positive snooze length. For example, snoozeMinute 5 re-arms the
            // alarm under the same request code with adhanDelayInMins 5 and adhanTimeInMins set to
            // the current minute of day.
            if (title != null && alarmRequestCode != -1 && time2Snooze > 0) {
                AlarmHelper.setUpAlarm(
                    this@AdhanTimeActivity, adhanKey = adhanKey!!, adhanPath = adhanPath,
                    alarmRequestCode = alarmRequestCode!!, adhanDelayInMins = time2Snooze,
                    adhanTimeInMins = PrayerTimeUtils.getCurrentMinuteOfDay()
                )
            }
        }
        binding.distanceText.setOnClickListener {
            logEvent("adhan_page_nearest_clicked")
            stopAndFinish(adhanAudio)
            // Clearing the task and adding adhan_time_page tells IntroActivity it was opened from
            // this page, which decides whether it shows an ad and which screen follows.
            val intent = Intent(this@AdhanTimeActivity, IntroActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("adhan_time_page", true)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        // Leaving the page, by a button or the back key, ends the adhan; a rotation does not.
        if (isFinishing) PrayerApp.stopAdhan()
        super.onDestroy()
    }

    private fun logEvent(eventName: String) {
        Firebase.analytics.logEvent(eventName, null)
    }

    /**
     * The shared player is stopped and released, so the next adhan gets a fresh one from PrayerApp
     * (a stopped player cannot be started again).
     */
    private fun stopAndFinish(adhanAudio: MediaPlayer) {
        if (adhanAudio.isPlaying) PrayerApp.stopAdhan()
        finish()
    }
}
