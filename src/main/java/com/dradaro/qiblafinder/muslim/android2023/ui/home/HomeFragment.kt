/*
 * Drives the home screen. It shows a rotation-vector compass turned toward the qibla for the
 * selected city, a clock and next-prayer label fed from stored prayer times, daily scripture cards
 * that can be opened or shared, an audio player and a grid of category shortcuts. onViewCreated
 * binds the view models, then either fetches calculation methods first or, when some are saved,
 * goes straight to observeCities and startTicker, which lead to updateTodayPrayerTimes and
 * observePrayerTimes. Scripture actions pass through one-shot triggers in the activity-scoped
 * ScriptureViewModel. onResume and onPause pair up sensor registration and the audio player's
 * lifetime.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.ads.showInterstitial
import viewmodel.QiblaViewModel
import app.databinding.HomeLayoutBinding
import app.home.ConfigViewModel
import app.home.HomeCityCalculationBase
import app.home2.HomeDetailAdapter
import app.home2.HomeCategoryAdapter
import app.home2.HomeViewModel
import enums.ScriptureType
import app.premium.openPremium
import app.prefs.AdhanPlayer
import app.prefs.TimeNotifier
import app.res.AppStrings
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.MediaSources
import app.res.ViewIds
import app.text.extractRange
import app.util.DeviceUtils
import app.util.RemoteConfigDefaults
import app.util.hideView
import app.util.runIfDestinationMatches
import app.util.showShareDialog
import app.util.showView
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel
import com.dradaro.qiblafinder.muslim.android2023.model.HomeCategoryModel
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper.QiblaCalculator
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper.Rotation
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper.RotationVector
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper.AzimuthCalculator
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesForOneCity
import app.prefs.UiState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import daily.DailyViewModel
import dhikr.DhikrList
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : HomeCityCalculationBase(), SensorEventListener {

    /**
     * These three view models are scoped to this fragment, so they are recreated with it;
     * scriptureViewModel and compassStyleViewModel are shared with the activity, so their triggers
     * and selected style outlive a fragment instance.
     */
    private val qiblaViewModel: HomeViewModel by viewModels()
    private val dailyViewModel: ConfigViewModel by viewModels()
    private val scriptureViewModel: ScriptureViewModel by activityViewModels()
    private val compassStyleViewModel: QiblaViewModel by activityViewModels()
    private val prayerViewModel: DailyViewModel by viewModels()
    /**
     * Assigned in onCreateView, so every method that touches binding must run after it; the
     * lifecycle callbacks used here all do.
     */
    private lateinit var binding: HomeLayoutBinding
    /**
     * Makes observePrayerTimes fill the next-prayer label and start the clock only on the first
     * list it sees; onViewCreated sets it back to true for each new view.
     */
    private var isFirstLoad = true
    private var ticker: TimeNotifier? = null
    /**
     * Stays 0.0 until onCityLocationChanged receives a city, so until then the qibla bearing is
     * computed for latitude 0, longitude 0.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private lateinit var sensorManager: SensorManager
    /**
     * Time of the last compass redraw in milliseconds; starting at 0 lets the first sensor event
     * through.
     */
    private var lastSensorTime = 0L
    /**
     * Exists only between onResume, which builds it in setupAudioPlayer, and onPause, which
     * releases it and sets it back to null.
     */
    private var audioPlayer: AdhanPlayer? = null
    private var hasPrayerTimes = false

    // Shows the share/read labels of every card again after they were hidden for sharing.
    private fun hideActionTexts() {
        binding.layoutHadith.textShare.showView()
        binding.layoutHadith.textRead.showView()
        binding.layoutAyat.textShare.showView()
        binding.layoutAyat.textRead.showView()
        binding.layoutDua.textShare.showView()
        binding.layoutDua.textRead.showView()
        binding.layoutAsma.textShare.showView()
        binding.layoutAsma.textRead.showView()
    }

    internal fun observeCities() {
        // viewLifecycleOwner throws when no view exists, so the call returns early when it is
        // called before the view exists or after it is gone.
        if (view == null) return
        cityViewModel.cities.observe(viewLifecycleOwner) { cities ->
            if (cities.isNullOrEmpty()) observeWhenCreated()
        }
    }

    private suspend fun updateCurrentTime(location: String) {
        // Does nothing while ticker is null; null times from the notifier are skipped. For a time
        // like "05:42:10", substringBeforeLast(":") leaves "05:42" for the main text.
        ticker?.announceTime(location) { time ->
            if (time != null) {
                binding.textTime.text = time.substringBeforeLast(":")
                binding.textTimeSuffix.text = extractRange(time, 5, 8)
            }
        }
    }

    private fun observeCalculationMethods() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each success saves the methods, then runs observeCities again and replaces the ticker
            // through startTicker.
            mainViewModel.calculationMethods.collect(CalculationMethodsCollector(this@HomeFragment))
        }
    }

    private fun observeWhenCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is restarted each time the view lifecycle comes back to CREATED and is
            // cancelled when it drops below it.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                CityCollectorJob(this@HomeFragment).run()
            }
        }
    }

    private fun observeScriptureLiveData() {
        // Each trigger handler resets its trigger to null before acting, so a LiveData value
        // delivered again to a new observer does not repeat a navigation or share.
        scriptureViewModel.ayatTrigger.observe(viewLifecycleOwner, ::onDailyItemSelected)
        scriptureViewModel.duaTrigger.observe(viewLifecycleOwner, ::onSecondItemSelected)
        scriptureViewModel.hadithTrigger.observe(viewLifecycleOwner, ::onThirdItemSelected)
        // The premium toolbar entry is shown only while ads are not removed.
        binding.toolbarPremium.visibility =
            if (!RemoteConfigDefaults.isAdsRemoved(requireContext())) View.VISIBLE else View.GONE
        scriptureViewModel.duaItem.observe(viewLifecycleOwner, ::onDuaLoaded)
    }

    private fun onDailyItemSelected(a: ScriptureType?) {
        // A null value is the cleared state written back by the handler itself, so it is ignored.
        if (a != null) {
            scriptureViewModel.postAyatTrigger(null)
            navigateToItem(a)
        }
    }

    private fun onSecondItemSelected(a: ScriptureType?) {
        if (a != null) {
            scriptureViewModel.postDuaTrigger(null)
            showActionsFor(a)
        }
    }

    private fun onThirdItemSelected(a: ScriptureType?) {
        if (a != null) {
            scriptureViewModel.postHadithTrigger(null)
            showShareOptions(a)
        }
    }

    private fun setupAudioPlayer() {
        binding.layoutAudio.textReciter.text = "Abdussamed"
        // A new player is built on every resume, because onPause releases the previous one.
        val player = AdhanPlayer(MediaSources.abdussamed)
        player.startPlayback(requireActivity())
        audioPlayer = player

        player.setPlaybackListener(object : AdhanPlayer.PlaybackListener {
            override fun onProgressUpdated(currentPosition: Int, totalDuration: Int) {
                Log.d("HomeFragmentLog", "seekBar onProgressUpdate: ")
                binding.layoutAudio.seekBar.progress = currentPosition
                // The maximum is refreshed on every progress callback, so a duration that is only
                // known after playback starts is still applied.
                binding.layoutAudio.seekBar.max = totalDuration
            }

            override fun onPlaybackCompleted() {
                Log.d("HomeFragmentLog", "seekBar completed: ")
                // Resets the bar to the start; the play button icon is not changed here.
                binding.layoutAudio.seekBar.progress = 0
            }

            override fun onPositionChanged(currentPosition: Int) {
                Log.d("HomeFragmentLog", "seekBar onCurrentPosition: ")
            }
        })

        binding.layoutAudio.buttonPlay.setOnClickListener {
            // The button icon follows the state it switches to: pausing shows the play icon and
            // resuming shows the pause icon.
            if (audioPlayer?.isPlaying == true) {
                audioPlayer?.pausePlayback()
                binding.layoutAudio.buttonPlay.setImageResource(DrawableIds.icPlay)
            } else {
                audioPlayer?.resumePlayback()
                binding.layoutAudio.buttonPlay.setImageResource(DrawableIds.icPause)
            }
        }

        binding.layoutAudio.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek; progress set from onProgressUpdated also fires this
                // callback, and without the fromUser check it would seek to the spot it just
                // reported.
                if (fromUser) audioPlayer?.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBarAdv: SeekBar?) = Unit
            override fun onStopTrackingTouch(seekBarAdv: SeekBar?) = Unit
        })
    }

    private fun onDuaUpdated(model: DuaModel?) {
    }

    internal fun startTicker() {
        // Replaces any earlier ticker; onDestroyView cancels the one held at that time.
        ticker = TimeNotifier()
        // The safe calls mean nothing is collected when the view is already gone; the collection
        // is tied to the view's lifecycle scope and ends with it.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            prayerTimesDbViewModel.allPrayerTimesFlow.collect { updateTodayPrayerTimes(it) }
        }
    }

    private fun updateCompass(floatArray: FloatArray) {
        // The first three rotation-vector values are adjusted for the current screen rotation, so
        // the azimuth matches how the device is held.
        val azimuth = AzimuthCalculator.calculateAzimuth(
            RotationVector(
                floatArray[0],
                floatArray[1],
                floatArray[2]
            ),
            currentRotation()
        )
        // The bearing is recomputed from the stored coordinates on every redraw, so a city change
        // takes effect on the next sensor update.
        val qb = QiblaCalculator.qiblaBearing(latitude, longitude).toFloat()
        val compassView = binding.compass
        with(compassView) {
            qiblaDegree = qb
            setAzimuth(azimuth)
        }
    }

    private fun updateTodayPrayerTimes(list: List<PrayerTimesDbModel>) {
        list.forEach { item ->
            val formattedDate = dateFormat.parse((item.date.substringBefore("T")))

            if (formattedDate != null && DateUtils.isToday(formattedDate.time)) {
                // indexOf returns the first equal entry, and the entry after it, if any, is marked
                // as the next one; on the last entry nothing is marked next.
                val currentPrayerIndex = list.indexOf(item)
                prayerViewModel.markCurrent(item)
                list.getOrNull(currentPrayerIndex + 1)?.let { prayerViewModel.markNext(it) }
                // Runs once for each entry dated today, but the isFirstLoad guard in
                // observePrayerTimes lets only the first list it receives update the label and
                // clock.
                observePrayerTimes()
            }
        }
    }

    internal fun observeCityChanges(c: CityModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.prayerTimes.collect {
                // Non-success states are skipped; each success is written to the prayer-time
                // database for the city passed in.
                if (it is UiState.SuccessState) fillPrayerTimesDb(it.data as PrayerTimesForOneCity, c)
            }
        }
    }

    private fun getDisplay(): Display? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) context?.display
        else {
            @Suppress("DEPRECATION")
            (activity?.windowManager)?.defaultDisplay
        }

    /**
     * A missing display falls back to ROTATION_0, so the azimuth is then computed as if the device
     * were upright.
     */
    private fun currentRotation() = when (getDisplay()?.rotation) {
        Surface.ROTATION_90 -> Rotation.ROTATION_90
        Surface.ROTATION_180 -> Rotation.ROTATION_180
        Surface.ROTATION_270 -> Rotation.ROTATION_270
        else -> Rotation.ROTATION_0
    }

    /**
     * Runs on the IO dispatcher because it reads and writes preferences; the list is seeded only
     * when the stored one is null or empty.
     */
    private fun loadCalculationMethods() = lifecycleScope.launch(Dispatchers.IO) {
        val list = prefHelper.allDhikrs
        if (list.isNullOrEmpty()) {
            @Suppress("UNCHECKED_CAST")
            prefHelper.allDhikrs = DhikrList.getDhikrs() as List<DhikrModel>
        }
    }

    private fun showShareOptions(a: ScriptureType) {
        this.runIfDestinationMatches(ViewIds.homeFragment) {
            // Opens the category list for the type by its enum name, for example "HADITH" for
            // ScriptureType.HADITH.
            val d = CategoriesFragmentDirections.actionToCategory(a.name)
            findNavController().navigate(d)
        }
    }

    private fun navigateToItem(a: ScriptureType) {
        this.runIfDestinationMatches(ViewIds.homeFragment) {
            // ASMA needs the loaded asma item as a navigation argument; while it is null, d is
            // null and no navigation happens.
            val d = if (a == ScriptureType.ASMA) {
                scriptureViewModel.asmaItem.value?.let { asma ->
                    CategoriesFragmentDirections.actionToAsmaDetail(asma)
                }
            } else {
                // Other types open the detail screen with only the type name; the other two
                // arguments are null.
                CategoriesFragmentDirections.actionToDetail(a.name, null, null)
            }
            d?.let { findNavController().navigate(it) }
        }
    }

    private fun navigateToId(id: Int) {
        this.runIfDestinationMatches(ViewIds.homeFragment) {
            findNavController().navigate(id)
        }
    }

    private fun navigateToDirections(d: NavDirections) {
        this.runIfDestinationMatches(ViewIds.homeFragment) {
            findNavController().navigate(d)
        }
    }

    private fun observePrayerTimes() {
        if (view == null) return
        // A new observer is added on each call, and each one is tied to the view lifecycle.
        prayerViewModel.getDailyModels().observe(viewLifecycleOwner) { list ->
            if (view == null) return@observe
            if (isFirstLoad) {
                isFirstLoad = false
                if (list != null) {
                    val listItem = list.firstOrNull { it.isSelected }
                    // Label shows the prayer that follows the selected one.
                    val nextPrayer = list[(list.indexOf(listItem) + 1) % list.size]
                    binding.textNextPrayer.text = "${getString(AppStrings.nextPrayer)} (${getString(nextPrayer.prayerName)})"
                    lifecycleScope.launch {
                        // The clock is started with the selected prayer's end time; with no
                        // selected prayer the label is still set but no clock runs.
                        listItem?.let { updateCurrentTime(it.endTime) }
                    }
                }
            }
        }
    }

    private fun handleTopItem(a: ScriptureType?, fragment: HomeFragment) {
        // DUA and ASMA open their own list screens. Any other value, null included, is posted to
        // hadithTrigger, where onThirdItemSelected consumes it and opens the category screen.
        if (a == ScriptureType.DUA) {
            fragment.navigateToId(ViewIds.duasFragment)
        } else if (a == ScriptureType.ASMA) {
            fragment.navigateToId(ViewIds.asmaulHusnaFragment)
        } else {
            fragment.scriptureViewModel.postHadithTrigger(a)
        }
    }

    private fun onCompassStyleChanged(integer: Int?) {
        // When no style matches the id, or the style list is not loaded yet, null is passed to
        // setStyle.
        val nowStyle = compassStyleViewModel.compassStyles.value?.firstOrNull { it.id == integer }
        binding.compass.setStyle(nowStyle)
    }

    private fun openQiblaFinder() {
        this.navigateToId(ViewIds.qiblaFragment)
    }

    private fun openCityScreen() {
        this.navigateToId(ViewIds.cityFragment)
    }

    private fun openCountryScreen() {
        this.navigateToId(ViewIds.cityFragment)
    }

    private fun onPrayerTimesLoaded(list: List<PrayerTimesDbModel>?) {
        Log.d("HomeFragmentLog", "allPrayerTimesAsLiveData:$list")
        // Records whether any prayer times are stored.
        hasPrayerTimes = list!!.isNotEmpty()
    }

    private fun onHomeCategoryClicked(it: HomeCategoryModel) {
        // The event name is built from the key, so the key "duas" logs "home_duas"; it is logged
        // before the rate dialog, so it counts taps even when no navigation follows.
        Firebase.analytics.logEvent("home_${it.key}", null)
        (activity as MainActivity).showRateDialog {
            // Runs only through the callback given to showRateDialog; keys not listed here do
            // nothing.
            when (it.key) {
                "daily_prayer_times" -> navigateToId(ViewIds.dailyPrayerTimesFragment)
                "monthly_prayer_times" -> navigateToId(ViewIds.monthlyPrayerTimesFragment)
                "date_converter" -> navigateToId(ViewIds.dateConverterFragment)
                "reminder" -> navigateToId(ViewIds.reminderFragment)
                "quran" -> (activity as MainActivity).openQuranMain()
                "duas" -> navigateToId(ViewIds.duasFragment)
                "hadith" -> navigateToDirections(CategoriesFragmentDirections.actionToCategory(ScriptureType.HADITH.name))
                "verses" -> navigateToDirections(CategoriesFragmentDirections.actionToCategory(ScriptureType.AYAT.name))
                "elif_ba" -> (activity as MainActivity).openLearnQuran()
                "salah_tracking" -> navigateToId(ViewIds.salahTrackingFragment)
                "qibla_finder" -> {
                    // On devices without a compass sensor the tap does nothing beyond the
                    // analytics event.
                    if (DeviceUtils.hasCompassSensor(context)) openQiblaFinder()
                }
                "dhikr" -> navigateToId(ViewIds.dhikrFragment)
                "asmaul_husna" -> navigateToId(ViewIds.asmaulHusnaFragment)
            }
        }
    }

    private fun onDuaLoaded(model: DuaModel?) {
    }

    private fun openDailyPrayerTimes() {
        navigateToId(ViewIds.dailyPrayerTimesFragment)
    }

    private fun openReminder() {
        navigateToId(ViewIds.settingsFragment)
    }

    private fun onDailyClicked() {
        Firebase.analytics.logEvent("home_top_daily", null)
        (activity as MainActivity).showRateDialog {
            openDailyPrayerTimes()
        }
    }

    private fun openCompassSettings() {
        navigateToId(ViewIds.compassSettingsFragment)
    }

    private fun showToolbarTip() {
        requireActivity().openPremium("toolbar")
    }

    private fun onCityLocationChanged(model: CityModel?) {
        // A null city leaves the previous coordinates in place.
        if (model != null) {
            latitude = model.lat
            longitude = model.lng
        }
    }

    private fun registerSensorListener() {
        // Without a rotation-vector sensor no listener is registered, and the compass keeps its
        // last drawn state.
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) ?: return
        // The fastest rate is registered; onSensorChanged redraws at most once every 250 ms.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST)
    }

    // Hides the card's labels so they are not part of the shared card.
    private fun showActionsFor(a: ScriptureType) {
        when (a) {
            ScriptureType.AYAT -> binding.layoutAyat.run {
                this.textShare.hideView()
                this.textShare.hideView()
                this.textRead.hideView()
                // After the share dialog finishes, the callback calls hideActionTexts, which shows
                // the card's labels again.
                showShareDialog(
                    lifecycleScope, context, shareContainer,
                    "${scriptureViewModel.ayatItem.value?.content}\n\n" + "${scriptureViewModel.ayatItem.value?.sure_name}---${scriptureViewModel.ayatItem.value?.ayat_no}"
                ) { hideActionTexts() }
            }
            ScriptureType.HADITH -> binding.layoutHadith.run {
                this.textShare.hideView()
                this.textRead.hideView()
                // Shares the hadith text, a blank line and its reference.
                showShareDialog(
                    lifecycleScope, context, shareContainer,
                    "${scriptureViewModel.hadithItem.value?.hadith}\n\n" +
                        scriptureViewModel.hadithItem.value?.reference
                ) { hideActionTexts() }
            }
            ScriptureType.ASMA -> binding.layoutAsma.run {
                this.textShare.hideView()
                this.textRead.hideView()
                // Shares the Arabic name, the name and its translated meaning, each separated by a
                // blank line.
                showShareDialog(
                    lifecycleScope, context, shareContainer,
                    "${scriptureViewModel.asmaItem.value?.arabic}\n\n" + "${scriptureViewModel.asmaItem.value?.name}\n\n${scriptureViewModel.asmaItem.value?.translatedMeaning}"
                ) { hideActionTexts() }
            }
            ScriptureType.DUA -> binding.layoutDua.run {
                this.textShare.hideView()
                this.textRead.hideView()
                // Shares the dua's Arabic text, a blank line, then its content and the number read
                // from the ayat item.
                showShareDialog(
                    lifecycleScope, context, shareContainer,
                    "${
                        scriptureViewModel.duaItem.value?.arabic
                    }\n\n" + "${scriptureViewModel.duaItem.value?.content}---${scriptureViewModel.ayatItem.value?.ayat_no}"
                ) { hideActionTexts() }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned root.
        binding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragmentHome, container, false)
        return binding.root
    }

    override fun onPause() {
        Log.d("HomeFragmentLog", "onPause: started")
        // The icon is reset to play so the button matches the paused state when the view is seen
        // again.
        if (audioPlayer?.isPlaying == true) {
            audioPlayer?.pausePlayback()
            binding.layoutAudio.buttonPlay.setImageResource(DrawableIds.icPlay)
        }
        // The player is released on every pause and rebuilt in onResume, so no playback runs while
        // the fragment is paused.
        audioPlayer?.release()
        audioPlayer = null
        // Pairs with registerSensorListener in onResume, so sensor events stop arriving while the
        // screen is not in front.
        sensorManager.unregisterListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
        (activity as MainActivity?)?.supportActionBar?.show()
        // sensorManager is set in onViewCreated, which runs before onResume, so the lateinit field
        // is ready here.
        registerSensorListener()
        // Restores the card labels in case they were hidden for a share when the fragment paused.
        hideActionTexts()
        setupAudioPlayer()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            val now = System.currentTimeMillis()
            // Throttles redraws: an event at 1000 ms after one drawn at 900 ms is skipped, and one
            // at 1150 ms is drawn.
            if (now - lastSensorTime >= 250) {
                updateCompass(event.values)
                lastSensorTime = now
            }
        } else {
            Log.w("HomeFragmentLog", "Unexpected sensor changed event of type ${event.sensor.type}")
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // no-op
    }

    override fun onStop() {
        super.onStop()
        (activity as MainActivity?)?.supportActionBar?.hide()
    }

    override fun onDestroyView() {
        // Stops the clock updates; otherwise the ticker could still write to a binding whose view
        // is gone.
        ticker?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.let {
            // Lets data binding observe LiveData with the view's lifecycle; the variables below
            // expose the fragment and view models to the layout.
            it.lifecycleOwner = viewLifecycleOwner
            it.fragment = this
            it.asma = qiblaViewModel
            it.countdown = dailyViewModel
            it.prayerTimes = prayerViewModel
            it.city = cityViewModel
            it.scripture = scriptureViewModel

            isFirstLoad = true

            compassStyleViewModel.selectedStyleId.observe(viewLifecycleOwner, ::onCompassStyleChanged)
            sensorManager = (context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            cityViewModel.selectedCity.observe(viewLifecycleOwner, ::onCityLocationChanged)

            // With no saved methods, they are requested first and the collector in
            // observeCalculationMethods continues the startup; with saved methods, the selected
            // method's id goes into cityName and startup continues at once.
            val localList = prefHelper.allCalculationMethods
            if (localList.isNullOrEmpty()) {
                // The device language is passed for both arguments.
                mainViewModel.fillCalculationMethods(
                    DeviceUtils.getDeviceLanguage(),
                    DeviceUtils.getDeviceLanguage()
                )
                observeCalculationMethods()
            } else {
                cityName = localList.firstOrNull { it.isCalculationSelected }?.calculationMethodId
                observeCities()
                startTicker()
            }
            val adapter1 =
                HomeCategoryAdapter { onHomeCategoryClicked(it) }
            it.recyclerCategories.adapter = adapter1
            it.layoutDaily.setOnClickListener { onDailyClicked() }
            val adapter2 = HomeDetailAdapter(true)
            it.recyclerDaily.adapter = adapter2
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs each time the view reaches RESUMED. The empty check in
                // loadCalculationMethods makes later runs write nothing once the list is saved.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    loadCalculationMethods()
                }
            }
            // Each of these logs its event name and then runs its action through showInterstitial.
            it.settingsFragment.setOnClickWithAnalytics("home_top_settings") { openReminder() }
            it.compass.setOnClickWithAnalytics("home_top_compass") { openQiblaFinder() }
            it.textCity.setOnClickWithAnalytics("home_top_city") { openCityScreen() }
            it.textCountry.setOnClickWithAnalytics("home_top_country") { openCountryScreen() }
            with(prayerTimesDbViewModel) {
                // Tied to the view lifecycle, so the observer is removed when the view is
                // destroyed.
                prayerTimesLiveData.observe(viewLifecycleOwner, ::onPrayerTimesLoaded)
            }
            scriptureViewModel.duaItem.observe(viewLifecycleOwner, ::onDuaUpdated)
            observeScriptureLiveData()
            it.buttonCompassSettings.setOnClickListener { openCompassSettings() }
            it.toolbarPremium.setOnClickListener { showToolbarTip() }
        }
    }

    private fun View.setOnClickWithAnalytics(name: String, action: Runnable) {
        this.setOnClickListener {
            Firebase.analytics.logEvent(name, null)
            // The action is handed to showInterstitial, which decides when it runs.
            showInterstitial(action)
        }
    }

    /**
     * Public entry for a scripture type chosen elsewhere; the choice is passed to handleTopItem
     * through showInterstitial.
     */
    fun dispatchItem(scriptureType: ScriptureType?) {
        showInterstitial({ handleTopItem(scriptureType, this) })
    }

    companion object
}
