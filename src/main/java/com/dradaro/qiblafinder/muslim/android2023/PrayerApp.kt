/*
 * Starts the app's libraries in a fixed order when the process begins, and holds process-wide
 * adhan audio and notification state in its companion object. The companion keeps one MediaPlayer
 * and one NotificationManager in static fields, so createMediaPlayer, playAdhan and stopAdhan all
 * act on the same player, whichever screen calls them. playAdhan starts that player and, on
 * completion, cancels the reminder notification and releases it. stopAdhan ends it early.
 * obtainNotificationManager creates the reminder channel the first time the manager is requested.
 */
package com.dradaro.qiblafinder.muslim.android2023

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import app.ads.ExitDialogFragment
import analytics.AnalyticsSetup
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.ui.calculation.CalculationFragment
import com.dradaro.qiblafinder.muslim.android2023.ui.city.CityFragment
import com.dradaro.qiblafinder.muslim.android2023.ui.home.HomeFragment
import com.dradaro.qiblafinder.muslim.android2023.ui.mosques.LocationPermissionFragment
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.CalibrateDialogFragment
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.NumberPickerDialogFragment
import com.dradaro.qiblafinder.muslim.android2023.ui.settings.SettingsFragment
import com.tordanex.android.utils.app.AppBootstrap
import com.tordanex.android.utils.app.AppInitializer
import app.config.ConfigDialogFragment
import crash.CrashHandler
import io.paperdb.Paper
import logging.LogLevel
import logging.Logger
import ads.nativevisibility.NativeAdVisibilityTracker
import app.selnodex.SelnodexManager as PremiumManager
import app.prefs.SettingsPrefs
import app.rating.dialog.FeedbackRateDialog
import app.ads2.RemoteConfigHelper
import res.AppStrings
import res.DrawableIds
import res.MediaSources
import sdkinit.SdkInitializer
import com.google.firebase.FirebaseApp
import target.TargetDialog
import app.util.RemoteConfigDefaults

class PrayerApp : Application(), Application.ActivityLifecycleCallbacks {
    companion object PrayerAppCompanion {
        private var notificationManager: NotificationManager? = null
        /**
         * The single player shared by every caller. It is null before the first creation and after
         * a release.
         */
        private var mediaPlayer: MediaPlayer? = null
        /**
         * Stops the shared player if it is playing, then releases and clears it, so the next adhan
         * gets a fresh player.
         */
        fun stopAdhan() {
            mediaPlayer?.let {
                if (it.isPlaying) it.stop()
                it.release()
                mediaPlayer = null
            }
        }

        /**
         * Creates or reuses the shared player, starts it and clears it when playback completes.
         * Any exception from creation or start is printed and swallowed, so the caller gets no
         * sign that nothing plays.
         */
        fun playAdhan(context: Context, adhanPath: String?) {
            try {
                mediaPlayer = createMediaPlayer(context, adhanPath)
                mediaPlayer?.start()
                // On completion the reminder notification is cancelled, then the player is
                // released and the field cleared, so the next createMediaPlayer call builds a new
                // one.
                mediaPlayer?.setOnCompletionListener {
                    cancelReminderNotification(
                        context = context,
                        mediaPlayer = it
                    )
                    it.release()
                    mediaPlayer = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns the cached player while it plays, and then adhanPath is ignored. A player that
         * has finished is released for a new one. A null path falls back to the bundled adhan
         * resource.
         */
        fun createMediaPlayer(context: Context, adhanPath: String?): MediaPlayer {
            if (mediaPlayer?.isPlaying != true) {
                mediaPlayer?.release()
                // A null path loads the bundled resource through an android.resource URI. Any
                // other path is parsed as given, so it must already be a URI string.
                val uri = if (adhanPath == null) Uri.parse("android.resource://${context.packageName}/${MediaSources.adhan}") else Uri.parse(adhanPath)
                // The stored level is treated as a percentage and turned into the gain MediaPlayer
                // takes. For example, a level of 75 gives 0.75 for both the left and right
                // channels.
                val volumeLevel = SettingsPrefs(context).reminderSoundLevel.toFloat() / 100
                mediaPlayer = MediaPlayer.create(context, uri).apply {
                    setVolume(volumeLevel, volumeLevel)
                }
            }
            return mediaPlayer!!
        }

        fun obtainNotificationManager(context: Context): NotificationManager {
            if (notificationManager == null) {
                val notificationManagerTemp =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager = notificationManagerTemp
                // Notification channels exist only from Android O. On older versions the manager
                // is returned without one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val staticChannelId: String = "reminder_service_static_channel_id"
                    val staticChannelName: String = "reminder_service_static_channel_name"
                    // Create the channel for the notification
                    val notificationChannel: NotificationChannel = NotificationChannel(
                        staticChannelId,
                        staticChannelName, NotificationManager.IMPORTANCE_DEFAULT
                    )
                    // Clearing the sound makes notifications posted on this channel silent.
                    notificationChannel.setSound(null, null)
                    // Because the manager is cached, this runs at most once per process. Later
                    // calls find notificationManager already set and skip it.
                    notificationManager?.createNotificationChannel(notificationChannel)
                }
            }
            return notificationManager!!
        }

        private fun cancelReminderNotification(context: Context, mediaPlayer: MediaPlayer) {
            // cancel removes only a notification posted with the same id, so this id must match
            // the one the reminder was shown with.
            val notificationId: Int = 685
            obtainNotificationManager(context).cancel(notificationId)
        }
    }

    /**
     * Runs in this order: remote config defaults, Firebase, verbose logging, Paper storage, the
     * SDK initializer, process and crash setup, PremiumManager activation, the native ad fragment
     * list and analytics. Paper.init has to come before any Paper book is read or written.
     */
    override fun onCreate() {
        super.onCreate()
        RemoteConfigHelper(this).initialize(RemoteConfigDefaults.getDefaultValues())

        FirebaseApp.initializeApp(this)

        Logger.setup(this, LogLevel.VERBOSE)

        Paper.init(this)

        SdkInitializer.init(applicationContext)

        setupProcessAndCrashHandler()

        setupInAppReview()

        setupFragmentRegistry()

        setupAnalytics()
    }

    private var shouldShowAd = false
    fun setShouldShowAd(shouldShowAd: Boolean) {
        this.shouldShowAd = shouldShowAd
    }

    private fun setupProcessAndCrashHandler() {
        AppInitializer.init(this)
        AppBootstrap.setup(this)
        // From Android P, processes of one app may not share a WebView data directory. So every
        // process whose name differs from the package name gets its own suffix, which must be set
        // before a WebView is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = getProcessName()
            if (this.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Set last in this method, so it replaces whatever default handler was in place before,
        // including one set by the calls above.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
    }


    private fun setupInAppReview() {
        PremiumManager.activate(
            this,
            getString(AppStrings.selnodexSdkKey),
            AppStrings.appName,
            MainActivity::class.java
        )
    }

    /**
     * Lists the fragments in which the native ad visibility tracker is switched off.
     * setDisabledActivities is called with no arguments.
     */
    private fun setupFragmentRegistry() {
        NativeAdVisibilityTracker.Builder(this)
            .setDisabledFragments(
                fragments = *arrayOf(
                    HomeFragment::class.java,
                    SettingsFragment::class.java,
                    CityFragment::class.java,
                    CalculationFragment::class.java,
                    FeedbackRateDialog::class.java,
                    ConfigDialogFragment::class.java,
                    LocationPermissionFragment::class.java,
                    TargetDialog::class.java,
                    NumberPickerDialogFragment::class.java,
                    CalibrateDialogFragment::class.java,
                    ExitDialogFragment::class.java
                )
            )
            .setDisabledActivities()
            .build()
    }

    private fun setupAnalytics() {
        AnalyticsSetup(this)
            .setFirebaseResource(DrawableIds.a_firebase_analytics_enabled)
            .setMixpanelResource(DrawableIds.a_mixpanel_analytics_enabled)
            .start()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
