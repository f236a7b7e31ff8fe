/*
 * Hosts the app's navigation graph under a toolbar and decides what the up and back buttons do
 * from the current destination. On start it fills local tables of ayats, hadiths, duas and names
 * from remote view models when they are empty, keeps adhan models and downloads their audio, and
 * then chains reminder days, reminder times and prayer times into alarm scheduling. A startup
 * chain can show an app-open ad first. It then asks for notification permission and, once, shows
 * an overlay consent dialog, then requests exact alarms and notifications, and finally may show a
 * module info dialog. The destination id stored by onDestinationChanged controls both that dialog
 * and back handling, and the class also serves ad callbacks and opens two Quran activities.
 */
package com.dradaro.qiblafinder.muslim.android2023.activities

import res.ColorRes
import res.DrawableIds
import res.ToolbarStyle
import res.ViewIds
import androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener as NavigateUpListenerAdapter
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.ads.getBanner
import app.ads.loadInterstitial
import app.ads.loadNativeAd
import app.ads.loadRewarded
import app.ads.showInterstitial
import api.viewmodel.SearchAndPrayerViewModel
import app.databinding.ToolbarLayoutBinding
import app.prefs.AdhanDownloader
import app.prefs.AlarmHelper
import app.prefs.PrayerNotifier
import app.prefs.SettingsPrefs
import app.prefs.UiState
import com.google.firebase.Firebase
import api.viewmodel.QuranViewModel
import Y3.LearnLauncher
import app.ads.AdSettings as AdConfig
import app.ads.AdSettings as AdConfigRegistry
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.app.learn_quran.LearnMainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesViewModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingDbViewModel
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayViewModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesViewModel
import com.dradaro.qiblafinder.muslim.android2023.workmanager.MonthlyWorkManager
import com.tordanex.android.activities.QuranMainActivity
import da.ConsentDialog
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.info.InfoDialogFragment
import app.info.InfoListener
import app.info.ModuleFlags
import app.info.ModuleInfo
import app.info.hasModule
import app.info.saveModule
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.config.ConfigDialogFragment
import com.google.firebase.analytics.analytics
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ta.AppOpenAds
import app.util.OverlayPermissionHelper
import app.rating.dialog.FeedbackRateDialog
import app.util.RemoteConfigDefaults
import app.util.ServiceChecker
import ya.QuranLauncher
import app.support.PermissionHelper

/**
 * Implements the destination listener to track the current destination and refresh the banner.
 * Also implements the two ad-registry callbacks, so ad code can ask this activity to fill a layout
 * with a banner or to show an interstitial.
 */
class MainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener,
    AdConfigRegistry.AdReadyCallback, AdConfigRegistry.ConfigCallback {
    /**
     * Assigned first in onCreate. Its toolbar becomes the action bar and its middleLayout receives
     * banner refreshes.
     */
    private lateinit var binding: ToolbarLayoutBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Created partway through onCreate. The LiveData observers that read it deliver only once the
     * activity is started, which is after onCreate has assigned it.
     */
    private lateinit var prefHelper: SettingsPrefs
    /**
     * First read in onCreate right after setContentView, when the nav host fragment from the
     * inflated layout can be found by id.
     */
    val navController: NavController by lazy {
        val host =
            supportFragmentManager.findFragmentById(ViewIds.main_nav_host_fragment) as NavHostFragment
        host.navController
    }

    /**
     * All of these view models are scoped to this activity through viewModels(), so they survive
     * configuration changes.
     */
    private val mainViewModel: SearchAndPrayerViewModel by viewModels()
    private val quranViewModel: QuranViewModel by viewModels()

    private val scriptureViewModel: ScriptureViewModel by viewModels()

    private val reminderTimesViewModel: ReminderPrayerTimesViewModel by viewModels()

    private val prayerTimesViewModel: PrayerTimesViewModel by viewModels()

    private val cityViewModel: CityViewModel by viewModels()

    private val reminderDaysViewModel: ReminderDayViewModel by viewModels()
    private val trackingViewModel: TrackingDbViewModel by viewModels()

    /**
     * Stays -1 until the first destination change. Because showModuleIfNeeded compares it with
     * prayer_times, -1 never shows the module dialog.
     */
    private var currentDestinationId = -1

    /**
     * Never reset, so at most one remote names fetch starts per activity instance, even though
     * each insert makes the names LiveData emit again.
     */
    private var isAsmaUlHusnaFetchStarted = false

    /**
     * Holds the reminder-times LiveData from the last days emission, so its observers can be
     * removed before a new one is fetched from getModels.
     */
    private var reminderTimesLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the binding assignment, because adding the listener immediately reports the
        // current destination and onDestinationChanged uses binding.middleLayout.
        navController.addOnDestinationChangedListener(this)

        // toolbar setup
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(this, ToolbarStyle.title_text)

        // Shows the static prayer notification only when today's times exist, the notification
        // service is not already running, and the user enabled static prayer times.
        prayerTimesViewModel.todayPrayerTimesLiveData.observe(this) { prayerTimes ->
            if (prayerTimes != null && !ServiceChecker.isNotifServiceRunning(this@MainActivity)) {
                if (prefHelper.showStaticPrayerTimes) {
                    PrayerNotifier.showNotification(applicationContext, prayerTimes)
                }
            }
        }

        // Logs an analytics event when the prayer-times notification is tapped.
        PrayerNotifier.handleNotificationClick(
            this@MainActivity,
            object : PrayerNotifier.OnPrayerTimesNotifClickListener {
                override fun onNotificationClick() {
                    val analyticsTracker = Firebase.analytics

                    analyticsTracker.logEvent(
                        "prayer_times_notif_clicked", null
                    )
                }
            })


        // nav config
        val topLevels = setOf(
            ViewIds.prayer_times,
        )

        // Only prayer_times is top level, so the up arrow appears on every other destination.
        // There is no drawer, and the fallback listener returns false so that onSupportNavigateUp
        // falls through to super.
        appBarConfiguration = AppBarConfiguration.Builder(topLevels)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(NavigateUpListenerAdapter { false })
            .build()


        setupActionBarWithNavController(navController, appBarConfiguration)

        // loadInitialData reads the stored adhan models, so this must run before it.
        prefHelper = SettingsPrefs(this)

        loadInitialData()

        //observe city change
        cityViewModel.getSelectedCity().observe(this) { it?.let { selectedCity -> prefHelper.curCityModel = selectedCity } }


        // Runs on every create. The KEEP policy in scheduleMonthlyWork stops this from restarting
        // the schedule each time.
        scheduleMonthlyWork()

        // When remote config returns "app_open", the consent chain starts only after the app-open
        // ad callback. Otherwise it starts at once. The lambda reads currentDestinationId when it
        // runs, which is usually after the start destination has been reported.
        if (RemoteConfigDefaults.getShowSubsScreen(this) == "app_open") {
            AppOpenAds.show(this, "app_open") {
                runAfterConsent { showModuleIfNeeded(currentDestinationId) }
            }
        } else {
            runAfterConsent {
                showModuleIfNeeded(currentDestinationId)
            }
        }


        initAds()
        // Replaces the default back behavior for the whole activity.
        registerBackHandler()

        // Only an emission of true triggers handling; false and null are ignored.
        trackingViewModel.trackingFlag.observe(this) {
            if (it == true) {
                trackingViewModel.handleTrackingFlag()
            }
        }
    }

    /**
     * Each call builds a request with a new id, but the unique name makes WorkManager treat them
     * all as one job.
     */
    private fun scheduleMonthlyWork() {
        // Scheduling a periodic work to run every 3 days with the specified network constraint
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val periodicWorkRequest =
            PeriodicWorkRequest.Builder(
                MonthlyWorkManager::class.java, 3, TimeUnit.DAYS
            ).setConstraints(constraints).build()
        val workManager =
            WorkManager.getInstance(this)
        workManager.getWorkInfoByIdLiveData(periodicWorkRequest.id)
        // With KEEP, an already enqueued "monthly_work" keeps its schedule and this new request is
        // dropped, so the three-day period counts from the first enqueue.
        workManager.enqueueUniquePeriodicWork(
            "monthly_work", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads the banner into middleLayout on every return to the foreground.
        getBanner().onRefresh(this, binding.middleLayout)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns true when the controller popped or navigated up. On prayer_times this fails and
        // the call falls back to super.
        return navController.navigateUp(
            appBarConfiguration
        ) || super.onSupportNavigateUp()
    }

    override fun onDestinationChanged(
        controller: NavController, destination: NavDestination, arguments: Bundle?
    ) {
        getBanner().onRefresh(
            this@MainActivity, binding.middleLayout
        )

        // Read later by showModuleIfNeeded and the back handler.
        currentDestinationId = destination.id
    }

    /**
     * Each observe call checks whether its table is empty and starts a remote fetch if so.
     * loadAdhanFiles then leads on to reminder scheduling.
     */
    private fun loadInitialData() {
        observeAyats()
        observeHadith()
        observeAsmaUlHusnas()
        observeDuas()
        loadAdhanFiles(this)
    }

    /**
     * The first names emission with fewer than 99 rows starts one remote load and a collector that
     * writes rows back to the database.
     */
    private fun observeAsmaUlHusnas() {
        scriptureViewModel.asmaUlHusna.observe(this@MainActivity) { asmaUlHusnas ->
            Log.d("MainActivityLog", "allAsmaUlHusnas: started")
            // A fetch starts the first time fewer than 99 names are stored. Its collector runs
            // until lifecycleScope is cancelled.
            if (asmaUlHusnas.size < 99 && !isAsmaUlHusnaFetchStarted) {
                isAsmaUlHusnaFetchStarted = true
                // call from remote
                quranViewModel.loadAsmaUlHusna()

                lifecycleScope.launch(Dispatchers.IO) {
                    // Runs on IO and keeps collecting, so later success states from the flow are
                    // inserted again.
                    quranViewModel.asmaUlHusnaFlow.collect { data ->
                        if (data is UiState.SuccessState) {
                            val asmaUlHusnaListModelArrayList =
                                data.data as ArrayList<AsmaUlHusnaListModel>
                            if (asmaUlHusnaListModelArrayList.isNotEmpty()) {
                                // Only the last list model's names are inserted. For example, a
                                // success holding three list models inserts only the third one's
                                // names.
                                val lastItemOfList = asmaUlHusnaListModelArrayList.last()
                                val list: List<AsmaUlHusnaModel> = lastItemOfList.list
                                for (asmaUlHusnaModel in list) {
                                    scriptureViewModel.insertAsmaUlHusna(asmaUlHusnaModel)
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    private fun observeHadith() {
        // Inserting rows makes this LiveData emit a non-empty list, so a filled table starts no
        // further fetches.
        scriptureViewModel.hadiths.observe(this@MainActivity) { hadithModels ->
            Log.d("MainActivityLog", "allHadith: started")
            // Fetches only when no hadiths are stored. One collector starts per empty emission.
            if (hadithModels.isEmpty()) {
                // call from remote
                mainViewModel.loadHadiths()

                lifecycleScope.launch(Dispatchers.IO) {
                    mainViewModel.hadiths.collect { data ->
                        if (data is UiState.SuccessState) {
                            val hadithListModelArrayList = data.data as ArrayList<HadithListModel>
                            if (hadithListModelArrayList.isNotEmpty()) {
                                val lastItemOfList = hadithListModelArrayList.last()
                                val list: List<HadithModel> = lastItemOfList.list
                                for (hadithModel in list) {
                                    scriptureViewModel.insertHadith(hadithModel)
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    private fun observeDuas() {
        // Same pattern as observeHadith, but error and loading states from the dua flow are also
        // logged.
        scriptureViewModel.duas.observe(this@MainActivity) { duaModels ->
            Log.d("MainActivityLog", "allDuas: started")
            if (duaModels.isEmpty()) {
                // call from remote
                mainViewModel.loadDuas()

                lifecycleScope.launch(Dispatchers.IO) {
                    mainViewModel.duas.collect { data ->
                        if (data is UiState.SuccessState) {
                            // The cast assumes the success payload is an ArrayList of
                            // DuaListModel.
                            val duaListModelArrayList = data.data as ArrayList<DuaListModel>
                            if (duaListModelArrayList.isNotEmpty()) {
                                val lastItemOfList = duaListModelArrayList.last()
                                val list = lastItemOfList.list
                                for (duaModel in list) {
                                    scriptureViewModel.insertDua(duaModel)
                                }
                            }
                        } else if (data is UiState.ErrorState) {
                            Log.d("TAG4", "fillDuas: error:" + data.errorMessage)
                        } else if (data is UiState.LoadingState) {
                            Log.d("TAG4", "fillDuas: loading")
                        }
                    }

                }
            }

        }
    }

    private fun observeAyats() {
        // Same empty-check, fetch and insert-last-list pattern as hadiths and duas, applied to
        // ayats.
        scriptureViewModel.allAyat.observe(this@MainActivity) { ayats ->
            Log.d("MainActivityLog", "allAyats: started")
            if (ayats.isEmpty()) {
                // call from remote
                mainViewModel.loadAyats()

                lifecycleScope.launch(Dispatchers.IO) {
                    mainViewModel.ayats.collect { data ->
                        if (data is UiState.SuccessState) {
                            val ayatListModelArrayList = data.data as ArrayList<AyatListModel>
                            if (ayatListModelArrayList.isNotEmpty()) {
                                val lastItemOfList = ayatListModelArrayList.last()
                                val list: List<AyatModel> = lastItemOfList.list
                                for (ayatModel in list) {
                                    scriptureViewModel.insertAyat(ayatModel)
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * The observers are nested. Each days emission replaces the reminder-times observer, and
     * each of those replaces the prayer-times observer. Reminders are scheduled with the
     * values of all three.
     */
    private fun loadReminderDays() {
        // Runs on Main because LiveData.observe must be called on the main thread, and this method
        // is also called from an IO collector in loadAdhanFiles.
        lifecycleScope.launch(Dispatchers.Main) {
            // Removes every observer this activity holds on allDays, so repeated calls do not
            // stack days observers.
            reminderDaysViewModel.allDays.removeObservers(this@MainActivity)
            reminderDaysViewModel.allDays.observe(this@MainActivity) { days ->
                Log.d("MainActivityLog", "configureReminderDays: ")
                if (days != null) {
                    prefHelper.allReminderDays = days
                    // Without this, each days emission would add another reminder-times observer
                    // and schedule reminders more than once.
                    reminderTimesLiveData?.removeObservers(this@MainActivity)
                    val timesLiveData = reminderTimesViewModel.getModels()
                    reminderTimesLiveData = timesLiveData
                    timesLiveData
                        .observe(this@MainActivity) { reminderPrayerTimes ->
                            Log.d("MainActivityLog", "configureReminderPrayerTimes: ")
                            prefHelper.allReminderTimes = reminderPrayerTimes

                            // Same replacement for the prayer-times observer on each
                            // reminder-times emission.
                            prayerTimesViewModel.prayerTimesLiveData.removeObservers(this@MainActivity)
                            prayerTimesViewModel.prayerTimesLiveData.observe(this@MainActivity) { prayerTimes ->
                                Log.d("MainActivityLog", "subscribePrayerTimesDb: ")
                                prefHelper.allPrayerTimes = prayerTimes

                                // Uses days from the outer emission, reminder times from the
                                // middle one and prayer times from this one, so any change to the
                                // three sources reschedules.
                                AlarmHelper.scheduleReminders(
                                    this@MainActivity,
                                    days,
                                    reminderPrayerTimes,
                                    prayerTimes
                                )
                            }
                        }
                }
            }
        }


    }

    /**
     * If stored models exist and all have a downloaded path, remote fetching is skipped and
     * reminders load straight away. For example, five models with one empty path trigger a full
     * refetch and a new download of all five. A null or empty list triggers a fetch as well.
     */
    private fun loadAdhanFiles(mContext: Context) {

        val models = prefHelper.allAdhanModels
        val hasData = models?.isNotEmpty() == true
        val needsRefresh = hasData && hasMissingAdhanFiles()

        if (hasData && !needsRefresh) {
            loadReminderDays()
            return
        }

        // Starts the remote load whose result the collector below handles.
        mainViewModel.fillAllAdhans()


        lifecycleScope.launch(Dispatchers.IO) {
            // Collection is cancelled when the activity drops below RESUMED and starts again on
            // each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mainViewModel.adhans.collect { uiState ->
                    Log.d("MainActivityLog", "allAdhans: started")
                    if (uiState is UiState.SuccessState) {
                        val adhans = uiState.data as List<AdhanModel>
                        // The models are stored before loadReminderDays and the downloads, so the
                        // refresh check on the next start sees them.
                        prefHelper.allAdhanModels = adhans
                        loadReminderDays()
                        for (adhanModel in adhans) {
                            AdhanDownloader.downloadAdhan(
                                mContext, prefHelper, adhanModel
                            )
                        }

                    } else Log.d("MainActivityLog", "downloadAdhans: other else state")

                }
            }
        }
    }

    /**
     * Returns true if any stored model has a null or empty path. A null list returns false.
     */
    private fun hasMissingAdhanFiles(): Boolean {
        val models = prefHelper.allAdhanModels
        return models?.any { adhanModel ->
            adhanModel.downloadedPath.isNullOrEmpty()
        } == true
    }

    private fun initAds() {
        // Starts loading interstitial, native and rewarded ads ahead of use.
        loadInterstitial()
        loadNativeAd()
        getBanner()
        loadRewarded()
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // On prayer_times, back opens the native-banner config dialog instead of
                    // leaving: both the "exit" case and the default path call setupNativeBanner.
                    // On any other destination the activity finishes instead of popping the back
                    // stack.
                    if (navController.currentDestination?.id == ViewIds.prayer_times) {
                        when (RemoteConfigDefaults.getShowSubsScreen(this@MainActivity)) {
                            "exit" -> {
                                setupNativeBanner()
                                return
                            }
                        }
                        setupNativeBanner()
                    } else finish()
                }

            })
    }

    /**
     * Shows the action bar with an up arrow. The icon is the RTL one when the default locale's
     * language code starts with ar, fa, ur, ku, ps or sd, so "ur" gets the RTL icon and "en" does
     * not.
     */
    fun setupActionBar() {
        supportActionBar?.apply {
            show()
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            val locale = Locale.getDefault()
            val language = locale.language

            val isRtl =
                language.startsWith("ar") || language.startsWith("fa") || language.startsWith("ur") || language.startsWith(
                    "ku"
                ) || language.startsWith("ps") || language.startsWith(
                    "sd"
                )
            setHomeAsUpIndicator(if (isRtl) DrawableIds.ic_nav_back_rtl else DrawableIds.ic_nav_back)
        }
    }

    private fun setupNativeBanner() {
        // The dialog calls this callback with its own activity and layout, and the callback loads
        // a native ad into that layout.
        val configView =
            ConfigDialogFragment.ColorConfig(object : AdConfigRegistry.ConfigCallback {
                override fun showAdBanner(activity: Activity, layout: LinearLayout) {
                    // setup native banner ad
                    this@MainActivity.loadNativeAd()
                        .onRefresh(activity, layout)
                }
            })
        configView.gravity = ColorRes.dialog_background
        // The dialog dims what is behind it to 30 percent.
        configView.dimAmount = 0.3f

        ConfigDialogFragment.ConfigDialogBuilder(this).configure(configView).showDialog()
    }


    /**
     * A satisfied rating runs then at once. Otherwise then runs through showInterstitial, after
     * the ad flow.
     */
    fun showRateDialog(then: Runnable) {
        FeedbackRateDialog().setRateListener { rating, isSatisfied ->
            if (isSatisfied) then.run()
            else {
                showInterstitial(then)
            }
        }.show(this, "main_rate_key", 4, 6)

    }

    /**
     * Ad code calls this to place the shared banner in a layout it chooses.
     */
    override fun showAdBanner(activity: Activity, layout: LinearLayout) {
        getBanner().onRefresh(activity, layout)
    }

    /**
     * Forwards the ad tag and internet requirement unchanged to showInterstitial.
     */
    override fun onAdReady(then: Runnable?, adTag: String?, requiresInternet: Boolean) {
        showInterstitial(then, adTag, requiresInternet)
    }

    // ---------------- private helpers -------------------------------------

    private fun runAfterConsent(then: Runnable) {
        // Notification permission is requested first. If the overlay was already asked about, the
        // chain continues. If not, and the overlay is not granted, the user is asked once through
        // a consent dialog, and the chain continues whatever the answer. If the overlay is already
        // granted, the chain continues without marking it asked.
        PermissionHelper.requestNotificationPermission(this@MainActivity) {
            if (prefHelper.isOverlayPermissionAsked) {
                runThenShowAd(then)
            } else if (!OverlayPermissionHelper.canDrawOverlays(this@MainActivity)) {
                // Set before the dialog shows, so the consent dialog appears at most once even if
                // it is dismissed.
                prefHelper.isOverlayPermissionAsked = true
                ConsentDialog.show(this@MainActivity) { isAgree ->
                    runThenShowAd(then)
                    if (isAgree) OverlayPermissionHelper.requestOverlayPermission(this@MainActivity)
                }
            } else runThenShowAd(then)
        }
    }

    private fun runWithAvailableModule(showModule: (ModuleInfo) -> Unit) {
        // Picks the first ModuleInfo entry, in declaration order, that has not been saved yet.
        // When all are saved, nothing is shown.
        ModuleInfo.entries.firstOrNull { !this@MainActivity.hasModule(it) }
            ?.let(showModule)
    }

    /**
     * Shows a dialog only when remote config enables it, ModuleFlags allows it and the current
     * destination is prayer_times. onModuleClosed clears the ModuleFlags flag.
     */
    private fun showModuleIfNeeded(currentDestination: Int) {
        if (RemoteConfigDefaults.isDialogModuleInfoEnabled(this)) {
            if (!ModuleFlags.isDialogAllowed()) return
            if (currentDestination == ViewIds.prayer_times) {
                runWithAvailableModule { mModule ->
                    showModuleDialog(mModule)
                }
            }
        }
    }


    /**
     * Runs then first, then asks for the exact-alarm permission, and sets up notifications in that
     * request's callback.
     */
    private fun runThenShowAd(then: Runnable?) {
        then?.run()
        AlarmHelper.requestExactAlarmPermission(this) { requestNotificationSetup() }
    }

    private fun requestNotificationSetup() {
        PermissionHelper.requestNotificationPermission(this) {
            // Installs the prayer-times notification observer only after the notification
            // permission request has finished.
            observePrayerTimesDb(activity = this)
        }
    }

    private fun observePrayerTimesDb(
        activity: MainActivity
    ) {
        // Registers a further observer on today's times with the same three conditions as the one
        // in onCreate.
        activity.prayerTimesViewModel.todayPrayerTimesLiveData.observe(activity) { prayerTimes ->
            Log.d("MainActivityLog", "configDraviRixPermission: ")
            if (prayerTimes == null || ServiceChecker.isNotifServiceRunning(
                    activity
                )
            ) return@observe
            if (activity.prefHelper.showStaticPrayerTimes) PrayerNotifier.showNotification(
                activity.applicationContext, prayerTimes
            )
        }

        PrayerNotifier.handleNotificationClick(
            activity, object : PrayerNotifier.OnPrayerTimesNotifClickListener {
                override fun onNotificationClick() {
                    val analyticsTracker = Firebase.analytics

                    analyticsTracker.logEvent(
                        "prayer_times_notif_clicked", null
                    )
                }
            })
    }

    companion object

    private fun showModuleDialog(mModule: ModuleInfo) {
        // Closing the dialog does nothing. Confirming shows the "module_info_inters" interstitial
        // with internet required, and its completion runs onModuleClosed.
        InfoDialogFragment.show(
            this@MainActivity, mModule,
            object : InfoListener {
                override fun onClose() {}
                override fun onConfirm(m: ModuleInfo?) {
                    showInterstitial(
                        {
                            onModuleClosed(
                                m,
                                this@MainActivity,
                                mModule
                            )
                        },
                        "module_info_inters",
                        true
                    )
                }
            })
    }

    private fun onModuleClosed(
        m: ModuleInfo?,
        activity: MainActivity,
        mModule: ModuleInfo
    ) {
        // Runs the action of the module returned by the dialog, if it has one, then blocks further
        // module dialogs.
        m?.action?.invoke(activity)
        ModuleFlags.setDialogAllowed(false)
        // Saving mModule makes runWithAvailableModule skip it next time, even if m was null.
        if (!activity.hasModule(mModule)) activity.saveModule(
            mModule
        )
    }

    fun openQuranMain() {
        // Both launchers get an ad config keyed on "inters_enabled", with the other two fields
        // empty.
        val adConfig = AdConfig("inters_enabled", "", "")
        QuranLauncher(this, adConfig).also { QuranMainActivity.launch(this, it) }
    }

    fun openLearnQuran() {
        val adConfig = AdConfig("inters_enabled", "", "")
        LearnLauncher(this, adConfig).also { LearnMainActivity.start(this, it) }
    }
}
