/*
 * Shows today's prayer card. The layout is bound to DailyViewModel, and every stored prayer-time
 * list from PrayerTimesViewModel is scanned for today's row and the row after it, which are passed
 * to the daily view model to mark. When the daily models change, the selected model's end time
 * goes to a TimeNotifier whose callback writes parts of each announced string into the title and
 * subtitle. The binding is assigned before the collector and observer start, so their callbacks
 * can use it.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.daily

import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.PrayerCardBinding
import app.prefs.TimeNotifier
import app.util.runIfDestinationMatches
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesViewModel
import app.home2.HomeDetailAdapter
import daily.DailyViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import res.LayoutIds
import res.ViewIds
import app.text.extractRange
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DailyFragment : Fragment(LayoutIds.dailyFragment) {
    /**
     * Only the yyyy-MM-dd prefix is parsed; Locale.ROOT keeps digit parsing the same on every
     * device locale.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }
    private lateinit var binding: PrayerCardBinding
    private val dailyViewModel: DailyViewModel by viewModels()
    private val prayerViewModel: PrayerTimesViewModel by viewModels()
    /**
     * Holds the notifier created by the most recent updateTimes call.
     */
    private var timeUpdater: TimeNotifier? = null
    private var currentPrayer: PrayerTimesDbModel? = null
    private var nextPrayer: PrayerTimesDbModel? = null

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = PrayerCardBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = dailyViewModel
            confirmButton.setOnClickListener {
                runIfDestinationMatches(ViewIds.dailyDestination) {
                    findNavController().navigate(ViewIds.addPrayerAction)
                }
            }
        }

        // Tied to the view lifecycle, so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            prayerViewModel.getAllPrayerTimesFlow().collect(TodayPrayerCollector())
        }

        binding.prayerList.apply {
            adapter = HomeDetailAdapter(true)
        }
        dailyViewModel.getDailyModels().observe(viewLifecycleOwner) { list ->
            list?.let {
                Log.d("DailyFragmentLog", "onViewCreated: list:$list")
                val selectedDailyModel = list.find { it.isSelected }
                Log.d("DailyFragmentLog", "onViewCreated: selectedDailyModel:$selectedDailyModel")

                // Each new list launches its own coroutine, so a later emission starts another
                // updateTimes while an earlier one may still be running.
                lifecycleScope.launch {
                    updateTimes(selectedDailyModel?.endTime)

                }


            }
        }
    }

    private suspend fun updateTimes(time: String?) {
        val notifier = TimeNotifier()
        timeUpdater = notifier
        notifier.announceTime(time) {
            if (it != null) {
                // The title gets the text before the first colon, so "05:30:12" gives "05"; the
                // subtitle gets what extractRange returns for 5 and 8.
                binding.titleText.text = it.substringBefore(":")
                binding.subtitleText.text = extractRange(it, 5, 8)

            }
        }
    }

    /**
     * Inner, so it can use dateFormat and write the fragment's currentPrayer and nextPrayer.
     */
    private inner class TodayPrayerCollector : FlowCollector<List<PrayerTimesDbModel>> {
        override suspend fun emit(value: List<PrayerTimesDbModel>) {
            processPrayerTimes(value)
        }

        private fun processPrayerTimes(list: List<PrayerTimesDbModel>) {
            for (days in list) {
                // A value such as yyyy-MM-ddTHH:mm is cut at "T". A prefix SimpleDateFormat cannot
                // parse makes parse throw, which ends collection.
                val prayerDate = dateFormat.parse(days.date.substringBefore("T"))

                // If several rows fall on today, each is marked in turn and the last one is left
                // in currentPrayer.
                if (prayerDate != null && DateUtils.isToday(prayerDate.time)) {
                    currentPrayer = days

                    currentPrayer?.let {
                        dailyViewModel.markCurrent(it)
                    }
                    // indexOf returns the first equal element, so duplicate equal rows resolve to
                    // the first one's position.
                    val currentIndex = list.indexOf(days)
                    // Today may be the last entry, in which case there is no next prayer day
                    nextPrayer = list.getOrNull(currentIndex + 1)

                    nextPrayer?.let {
                        dailyViewModel.markNext(it)
                    }

                }
            }
        }
    }

    companion object {
    }

}
