/*
 * Hosts the app's navigation graph and drives startup work in onCreate. It fills the Ayat, Hadith,
 * Dua and Asma ul Husna tables from the network when they are empty or short, and downloads
 * adhans. It then runs the reminder chain: reminder days, then reminder times, then all prayer
 * times, then ReminderHelper scheduling, saving each list to PrefHelper along the way. A second
 * chain handles prompts: an optional app-open ad, then notification permission, the feedback
 * dialog, reminder permission and the ongoing prayer notification. The activity also serves as the
 * interstitial host for other screens, so any action routed through it still runs when no ad is
 * shown.
 */
package com.dradaro.qiblafinder.muslim.android2023.activity

import adkit.AdHost
import adkit.AdSettings
import ads.AppOpenAdManager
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
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import asma.AsmaViewModel
import com.app.learn_quran.LearnMainActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesViewModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingViewModel
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDaysViewModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderTimesViewModel
import com.dradaro.qiblafinder.muslim.android2023.workmanager.MonthlyWorkManager
import com.tordanex.android.activities.QuranMainActivity
import databinding.ActivityMainBinding
import dialog.FeedbackDialog
import dialog.FeedbackListener
import helper.AdhanDownloader
import helper.PrayerNotificationHelper
import helper.PrefHelper
import helper.ReminderHelper
import helper.Resource
import interstitial.InterstitialManager
import kotlinx.coroutines.launch
import learn.LearnQuranAdHandler
import loader.InterstitialLoader
import permission.requestNotificationPermission
import quran.QuranAdHandler
import rating.RatingListener
import sheet.ExitSheet
import util.AdTypeConfig
import util.LaunchCounter
import util.RateHelper
import util.RatingDialog
import util.ServiceChecker
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements both AdHost interfaces. The bubble host does nothing, and the interstitial host
 * delegates to showInterstitial.
 */
class MainActivity : AppCompatActivity(), AdHost.InterstitialHost, AdHost.BubbleHost {

    private val adhanViewModel by viewModels<ContentViewModel>()
    private val asmaViewModel by viewModels<AsmaViewModel>()
    private val scriptureViewModel by viewModels<ScriptureViewModel>()
    private val reminderTimesViewModel by viewModels<ReminderTimesViewModel>()
    private val prayerTimesViewModel by viewModels<PrayerTimesViewModel>()
    private val cityViewModel by viewModels<CityViewModel>()
    private val reminderDaysViewModel by viewModels<ReminderDaysViewModel>()
    private val trackingViewModel by viewModels<TrackingViewModel>()
    /**
     * Stays null until loadInterstitial runs near the end of onCreate. Until then,
     * showInterstitial runs callers' actions directly.
     */
    private var interstitialAd: InterstitialManager? = null

    /**
     * Assigned in onCreate before any method reads it directly. The prayer-times observer
     * registered earlier only reads it when LiveData delivers, which happens after the activity is
     * started.
     */
    private lateinit var prefHelper: PrefHelper

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private var isAsmaUlHusnaFetchStarted = false
    /**
     * These three fields hold the LiveData last observed by each step of the reminder chain. A
     * later call can then remove the previous observer before attaching a new one, so that
     * observers do not stack up each time the chain restarts.
     */
    private var reminderDaysLiveData: LiveData<*>? = null
    private var reminderTimesLiveData: LiveData<*>? = null
    private var prayerTimesLiveData: LiveData<*>? = null
    private lateinit var navController: NavController
    /**
     * Runs ReminderHelper's permission flow and continues into showInterstitialPrompt from its
     * callback. This call is the point where the prompt chain moves on from rating to
     * notifications.
     */
    private fun requestPermission() {
        ReminderHelper.requestPermission(this) {
            showInterstitialPrompt()
        }
    }

    /**
     * The callback is registered as enabled (true), so this activity handles every back press
     * itself instead of using the default finish behavior.
     */
    private fun registerBackHandler() {
        object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                val fragment = navController.currentDestination?.id
                // The home destination shows the exit sheet for every open-ad type. Any other
                // destination pops the back stack, finishing the activity when nothing is left.
                if (fragment == R.id.prayerHomeFragment) {
                    when (AdTypeConfig.getOpenAdType(this@MainActivity)) {
                        "exit" -> {
                            showAdBanner()
                        }

                        else -> {
                            showAdBanner()
                        }
                    }
                } else {
                    // popBackStack returns false when there is no destination left to pop. In that
                    // case the activity finishes.
                    if (!navController.popBackStack()) finish()
                }
            }
        }.apply {
            onBackPressedDispatcher.addCallback(this)
        }
    }

    /**
     * Called once per onCreate, either directly or after the app-open ad. On a first launch where
     * the app is not rated, it marks the prompt as shown and opens the feedback dialog;
     * requestPermission then runs whatever the user chooses, and RateHelper.rate is also called if
     * they agreed. On every later launch, the saved flag sends it straight to requestPermission.
     */
    private fun showRatePrompt() {
        requestNotificationPermission(this) {
            if (prefHelper.isPromptShown()) {
                requestPermission()
                return@requestNotificationPermission
            }
            // When the app is already rated and no prompt was shown, the reminder permission
            // request runs without the dialog.
            if (!RateHelper.isRated(this)) {
                prefHelper.setPromptShown(true)
                FeedbackDialog.show(this, object : FeedbackListener {
                    override fun onResult(isGoingToRate: Boolean) {
                        requestPermission()
                        if (isGoingToRate) {
                            RateHelper.rate(this@MainActivity)
                        }
                    }
                })
            } else {
                requestPermission()
            }
        }
    }

    /**
     * After notification permission, adds an observer on current prayer times. It shows the prayer
     * notification only when ServiceChecker reports the service is not running and the user has
     * notifications enabled. It also registers the analytics listener for notification clicks.
     */
    private fun showInterstitialPrompt() {
        requestNotificationPermission(this) {
            prayerTimesViewModel.getPrayerTimes().observe(this) { timings ->
                if (timings == null) return@observe
                if (!ServiceChecker.isRunning(this)) {
                    if (prefHelper.isNotificationEnabled()) PrayerNotificationHelper.showNotification(applicationContext, timings)
                }
            }
            PrayerNotificationHelper.setOnNotificationClickListener(
                this,
                object : PrayerNotificationHelper.OnNotificationClickListener {
                    override fun onNotificationClicked() {
                        Firebase.analytics.logEvent("prayer_times_notif_clicked", null)
                    }
                }
            )
        }
    }

    /**
     * Runs MonthlyWorkManager every 3 days, and only while a network connection is available.
     */
    private fun scheduleMonthlyWork() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = PeriodicWorkRequest.Builder(MonthlyWorkManager::class.java, 3, TimeUnit.DAYS)
            .setConstraints(constraints).build()
        val workManager = WorkManager.getInstance(applicationContext)
        workManager.getWorkInfoByIdLiveData(request.id)
            .observe(this) { }
        // Enqueued as unique work, so a request already scheduled is kept and no duplicate is
        // added.
        workManager.enqueueUniquePeriodicWork(
            "MonthlyWorkManager",
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    /**
     * Builds the interstitial manager from the given remote keys under the "main_inters"
     * placement, reporting to the app-wide analytics provider.
     */
    private fun loadInterstitial() {
        interstitialAd = InterstitialLoader.Builder(this)
            .setKeys(
                "inters_enabled",
                "admost_app_id",
                "inters_id"
            )
            .setPlacement("main_inters")
            .setAnalytics(PrayerApp.analyticsProviderInstance)
            .build()
    }

    /**
     * First step of the reminder chain. Every non-null emission of reminder days is saved and then
     * passed down, which restarts the times step with the new day list.
     */
    private fun loadReminderDays() {
        reminderDaysLiveData?.removeObservers(this)
        reminderDaysViewModel.getReminderDays().also { reminderDaysLiveData = it }.observe(this) { reminders ->
            reminders ?: return@observe
            prefHelper.saveReminderDays(reminders)
            loadReminderTimes(reminders)
        }
    }

    /**
     * Second step of the reminder chain. The captured day list is paired with each emission of
     * reminder times, saved, and handed on to saveReminders.
     */
    private fun loadReminderTimes(reminders: List<ReminderDayModel>) {
        reminderTimesLiveData?.removeObservers(this)
        reminderTimesViewModel.getReminderTimes().also { reminderTimesLiveData = it }.observe(this) { reminderTimes ->
            prefHelper.saveReminderTimes(reminderTimes)
            saveReminders(reminders, reminderTimes!!)
        }
    }

    /**
     * Entry point for ad-aware callers through AdHost. It forwards the runnable, the event name
     * and the show flag unchanged.
     */
    override fun showInterstitialAd(runnable: Runnable?, eventName: String?, show: Boolean) {
        showInterstitial(runnable, eventName, show)
    }

    /**
     * These getters return the same delegated ViewModel instances as the fields above. They add no
     * caching or logic of their own.
     */
    private val asmaViewModelInstance: AsmaViewModel
        get() = asmaViewModel

    private val adhanViewModelInstance: ContentViewModel
        get() = adhanViewModel

    private val scriptureViewModelInstance: ScriptureViewModel
        get() = scriptureViewModel

    private val prayerTimesViewModelInstance: PrayerTimesViewModel
        get() = prayerTimesViewModel

    private val cityViewModelInstance: CityViewModel
        get() = cityViewModel

    private val reminderTimesViewModelInstance: ReminderTimesViewModel
        get() = reminderTimesViewModel

    private val reminderDaysViewModelInstance: ReminderDaysViewModel
        get() = reminderDaysViewModel

    private val trackingViewModelInstance: TrackingViewModel
        get() = trackingViewModel

    /**
     * When the manager exists and show is true, the decision passes to the manager under the
     * "inters_freq" key. Otherwise the runnable runs immediately. For example, a call made before
     * loadInterstitial, or with show set to false, performs the action with no ad.
     */
    private fun showInterstitial(runnable: Runnable?, eventName: String?, show: Boolean) {
        val ad = interstitialAd
        if (ad != null && show) {
            ad.show("inters_freq", runnable, eventName)
        } else {
            runnable?.run()
        }
    }

    /**
     * The download is skipped only when saved adhans exist and every one already has a downloaded
     * path; the reminder chain then starts from the saved data. In every other case, including an
     * empty saved list, it fetches the list and collects results only while the activity is
     * resumed. Collection stops when the activity pauses and starts again on each resume. On
     * success, it saves the list, starts the reminder chain, and downloads a file for each adhan.
     */
    private fun downloadAdhans(context: Context) {
        if (!prefHelper.getAdhans().isNullOrEmpty() && !hasDownloadedAdhans()) {
            loadReminderDays()
            return
        }
        adhanViewModelInstance.downloadAdhans()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                adhanViewModelInstance.adhansFlow().collect {
                    when (it) {
                        is Resource.Success -> {
                            val adhans = it.data
                            prefHelper.saveAdhans(adhans as List<AdhanModel>)
                            // The reminder chain starts before the per-adhan downloads, so
                            // scheduling does not wait on file downloads.
                            loadReminderDays()
                            adhans.forEach { adhan ->
                                AdhanDownloader.download(
                                    context,
                                    prefHelper,
                                    adhan
                                )
                            }
                        }

                        else -> {
                            Log.d(LOG_TAG, "downloadAdhans: other else state")
                        }
                    }
                }
            }
        }
    }

    // True when any saved adhan still has no downloaded file
    private fun hasDownloadedAdhans(): Boolean {
        return prefHelper.getAdhans().orEmpty().any {
            it.downloadedPath.isNullOrEmpty()
        }
    }

    /**
     * Starts a fetch when the table holds fewer than 99 names. The flag limits this to one fetch
     * per activity instance, even though inserts can make the observed list emit again while the
     * count is still below 99. From a successful result, only the first list model's entries are
     * inserted.
     */
    private fun fillAsmaUlHusnas() {
        scriptureViewModelInstance.getAsmaUlHusnas().observe(this) { asmaUlHusnas ->
            if (asmaUlHusnas.size < 99 && !isAsmaUlHusnaFetchStarted) {
                isAsmaUlHusnaFetchStarted = true
                asmaViewModelInstance.fetchAsmaUlHusnas()
                lifecycleScope.launch {
                    asmaViewModelInstance.asmaUlHusnasFlow().collect {
                        when (it) {
                            is Resource.Success -> {
                                val list = it.data as ArrayList<AsmaUlHusnaListModel>
                                if (list.isNotEmpty()) {
                                    val listModel = list.first()
                                    listModel.list.forEach { model ->
                                        scriptureViewModelInstance.insertAsmaUlHusna(
                                            model
                                        )
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches ayats only when the observed table is empty. Once inserts land, later emissions see
     * a non-empty list and do not fetch again. Only the first list model's entries from the result
     * are inserted.
     */
    private fun fillAyats() {
        scriptureViewModelInstance.getAyats().observe(this) { ayats ->
            if (ayats.isEmpty()) {
                adhanViewModelInstance.fetchAyats()
                lifecycleScope.launch {
                    adhanViewModelInstance.ayatsFlow().collect {
                        when (it) {
                            is Resource.Success -> {
                                val list = it.data as ArrayList<AyatListModel>
                                if (list.isNotEmpty()) {
                                    val listModel = list.first()
                                    listModel.list.forEach { model ->
                                        scriptureViewModelInstance.insertAyat(
                                            model
                                        )
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same empty-check and first-model insert as fillAyats. The difference is that
     * error and loading states are logged instead of ignored.
     */
    private fun fillDuas() {
        scriptureViewModelInstance.getDuas().observe(this) { duas ->
            if (duas.isEmpty()) {
                adhanViewModelInstance.fetchDuas()
                lifecycleScope.launch {
                    adhanViewModelInstance.duasFlow().collect {
                        when (it) {
                            is Resource.Success -> {
                                val list = it.data as ArrayList<DuaListModel>
                                if (list.isNotEmpty()) {
                                    val listModel = list.first()
                                    listModel.list.forEach { model ->
                                        scriptureViewModelInstance.insertDua(
                                            model
                                        )
                                    }
                                }
                            }

                            is Resource.Error -> {
                                val error = it.message
                                Log.d("TAG4", "fillDuas: error:$error")
                            }

                            is Resource.Loading -> Log.d("TAG4", "fillDuas: loading")
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches hadiths only when the stored list is empty, and inserts each entry of the first list
     * model from a successful result.
     */
    private fun fillHadiths() {
        scriptureViewModelInstance.getHadiths().observe(this) { hadiths ->
            if (hadiths.isEmpty()) {
                adhanViewModelInstance.fetchHadiths()
                lifecycleScope.launch {
                    adhanViewModelInstance.hadithsFlow().collect {
                        when (it) {
                            is Resource.Success -> {
                                val list = it.data as ArrayList<HadithListModel>
                                if (list.isNotEmpty()) {
                                    val listModel = list.first()
                                    listModel.list.forEach { model ->
                                        scriptureViewModelInstance.insertHadith(
                                            model
                                        )
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the exit sheet, styled with the app's main color and 30% background dim. The back
     * handler uses it on the home destination.
     */
    private fun showAdBanner() {
        val bnrBuilder = ExitSheet.Style(this)
        bnrBuilder.setColor(R.color.app_main_color)
        bnrBuilder.setDimAmount(0.3f)
        ExitSheet.Builder(this).setStyle(bnrBuilder).show()
    }

    /**
     * Shows the app-open ad for the given event. The callback is invoked from the manager's
     * completion lambda, which is how the prompt chain continues after the ad.
     */
    private fun showAppOpenAd(eventName: String, callback: () -> Unit) {
        AppOpenAdManager.show(this, eventName) {
            callback()
        }
    }

    /**
     * Tries navigation up within the graph first. The fallback listener returns false, so super
     * handles the case when the controller cannot go up.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Last step of the reminder chain. Each emission of all prayer times is saved and triggers a
     * new scheduling pass with the current day and time lists.
     */
    private fun saveReminders(
        reminders: List<ReminderDayModel>,
        reminderTimes: List<ReminderPrayerTimesModel>
    ) {
        prayerTimesLiveData?.removeObservers(this)
        prayerTimesViewModelInstance.getAllPrayerTimes().also { prayerTimesLiveData = it }.observe(this) { prayerList ->
            prefHelper.savePrayerTimes(prayerList)
            ReminderHelper.scheduleReminders(this, reminders, reminderTimes, prayerList!!)
        }
    }

    /**
     * The order of steps matters here. The navController and appBarConfiguration must be set
     * before registerBackHandler and onSupportNavigateUp use them. The prefHelper must exist
     * before the fill, download and prompt steps run. The interstitial manager is built after the
     * prompt chain starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(this, R.style.toolbar_style)
        prayerTimesViewModelInstance.getPrayerTimes().observe(this) { timings ->
            if (timings == null) return@observe
            if (!ServiceChecker.isRunning(this)) {
                if (prefHelper.isNotificationEnabled()) PrayerNotificationHelper.showNotification(applicationContext, timings)
            }
        }
        PrayerNotificationHelper.setOnNotificationClickListener(
            this,
            object : PrayerNotificationHelper.OnNotificationClickListener {
                override fun onNotificationClicked() {
                    Firebase.analytics.logEvent("prayer_times_notif_clicked", null)
                }
            }
        )
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = navHostFragment.findNavController()
        // The prayer home fragment is the only top-level destination, so it shows no up arrow.
        // Every other destination does.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.prayerHomeFragment
            )
        ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        prefHelper = PrefHelper(this)
        fillAyats()
        fillHadiths()
        fillAsmaUlHusnas()
        fillDuas()
        downloadAdhans(this)
        cityViewModelInstance.getCity().observe(this) { city ->
            city ?: return@observe
            prefHelper.saveCity(city)
        }
        scheduleMonthlyWork()
        // Sets the launch counter value and then updates it on each onCreate of this activity.
        LaunchCounter.setValue(210)
        LaunchCounter.update()
        // For the "app_open" type, the rating prompt waits until the app-open ad's callback. Any
        // other type starts the rating prompt straight away.
        when (AdTypeConfig.getOpenAdType(this@MainActivity)) {
            "app_open" -> {
                showAppOpenAd("app_open") { showRatePrompt() }
            }

            else -> {
                showRatePrompt()
            }
        }
        loadInterstitial()
        registerBackHandler()
        // A true tracking flag is reset right after it is observed, so each flag set from the
        // service is handled once.
        trackingViewModelInstance.getTrackingState().observe(this) { isFromService ->
            if (isFromService!!) {
                trackingViewModelInstance.resetTracking()
            }
        }
    }

    /**
     * Turns on the up button and picks the arrow by the prefix of the default language code. For
     * example, "ur" or "fa" select the RTL arrow, and "en" selects the normal one. It does nothing
     * when there is no action bar.
     */
    fun setupActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
            val locale = Locale.getDefault().language
            val rtlLanguage = locale.startsWith("ar") || locale.startsWith("fa") ||
                    locale.startsWith("ur") || locale.startsWith("ku") ||
                    locale.startsWith("ps") || locale.startsWith("sd")
            supportActionBar!!.setHomeAsUpIndicator(
                if (!rtlLanguage) R.drawable.ic_arrow_back else R.drawable.ic_arrow_back_rtl
            )
        }
    }

    override fun showBubble(activity: Activity, bubbleContainer: LinearLayout) = Unit


    /**
     * Runs the given action through the interstitial path under the "main_inters" event, always
     * with show set to true.
     */
    fun runWithInterstitial(runnable: Runnable) {
        showInterstitial(runnable, "main_inters", true);
    }

    /**
     * A five-star selection runs the action directly. Any other rating runs the action through
     * runWithInterstitial, so the action is performed in both cases.
     */
    fun rateThenRun(runnable: Runnable) {
        RatingDialog.newInstance().setListener(object : RatingListener {
            override fun onRatingSelected(real: Float, isFiveStar: Boolean) {
                if (isFiveStar) {
                    runnable.run()
                } else {
                    runWithInterstitial(runnable)
                }
            }
        }).show(this, "main_rate_key", 4, 6);
    }

    /**
     * Builds a Learn Quran ad handler bound to this activity with the "inters_enabled" key, and
     * passes it to the Learn Quran screen at start.
     */
    fun openLearnQuran() {
        val data = LearnQuranAdHandler(
            this,
            AdSettings("inters_enabled", "", "")
        )
        LearnMainActivity.start(this, data)
    }

    /**
     * Builds a Quran ad handler bound to this activity with the "inters_enabled" key, and passes
     * it to the Quran screen at start.
     */
    fun openQuran() {
        val data = QuranAdHandler(
            this,
            AdSettings("inters_enabled", "", "")
        )
        QuranMainActivity.start(this, data)
    }

    companion object {
        /**
         * Tag for the adhan download state logs in downloadAdhans.
         */
        private const val LOG_TAG = "MainActivityLog"
    }
}
