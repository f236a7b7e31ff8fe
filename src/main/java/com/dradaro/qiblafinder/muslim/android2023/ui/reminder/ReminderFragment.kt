/*
 * Shows the reminder settings screen: a list of days, a list of prayer reminders and a title with
 * the snooze length. A coroutine tied to the view's lifecycle collects stored prayer times and
 * picks today's entry. For each reminder model it copies that day's minute value into minutesMap
 * and hands the map to PrayerTimesAdapter. Adapter callbacks save toggled or re-timed models
 * through timesViewModel, or open the adhan screen. binding and prefHelper are set in
 * onViewCreated, so updateTitle, onResume's work and the dialogs depend on that having run first.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder

import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesViewModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayViewModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesViewModel
import app.databinding.AbstractReminderBinding
import app.prefs.AlarmHelper
import app.prefs.SettingsPrefs
import app.reminder.ReminderDayAdapter
import app.reminder.ReminderViewModel
import res.R
import util.observeOnce
import app.util.runIfDestinationMatches
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class ReminderFragment : Fragment(R.layout.fragment_reminder) {

    private lateinit var binding: AbstractReminderBinding
    private lateinit var prefHelper: SettingsPrefs
    /**
     * Built in onViewCreated; readable from outside but only this fragment replaces it, so it
     * stays null until the view exists.
     */
    var adapter: PrayerTimesAdapter? = null
        private set

    private val viewModel by viewModels<ReminderViewModel>()
    private val prayerViewModel by viewModels<PrayerTimesViewModel>()
    private val daysViewModel by viewModels<ReminderDayViewModel>()
    private val timesViewModel by viewModels<ReminderPrayerTimesViewModel>()

    /**
     * Locale.ROOT keeps parsing of the numeric date independent of the device locale; the pattern
     * matches only the part of the stored date before "T".
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }
    /**
     * Shared between the prayer-times collector and the adapter, keyed by reminder model key. Each
     * of today's entries overwrites the previous values for the same keys.
     */
    private val minutesMap = mutableMapOf<String, Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = AbstractReminderBinding.bind(view)
        prefHelper = SettingsPrefs(view.context)

        binding.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ReminderFragment.viewModel
            daysList = daysViewModel
            timesList = timesViewModel
        }

        // QUIQ HERE GET UPDATED PRAYER TIMES LIVE
        viewLifecycleOwner.lifecycleScope.launch {
            // This collection is bound to the view's lifecycle, not to the fragment's
            // lifecycleScope.
            prayerViewModel.getAllPrayerTimesFlow().collect { prayerTimesList ->
                prayerTimesList.forEach { times ->
                    val date = dateFormat.parse(times.date.substringBefore("T"))
                    // Entries whose date fails to parse, or isn't today in the device's time zone,
                    // are skipped.
                    if (date != null && DateUtils.isToday(date.time)) {
                        // Reads the reminder models for this emission and maps each key to today's
                        // minutes; any key not listed, not only the Isha key, falls through to
                        // ishaMin.
                        timesViewModel.models.observeOnce(viewLifecycleOwner) { models ->
                            models.forEach { model ->
                                val value = when (model.key) {
                                    "FAJR_KEY" -> times.fajrMin
                                    "SUNRISE_KEY" -> times.sunriseMin
                                    "DHUHR_KEY" -> times.dhuhrMin
                                    "ASR_KEY" -> times.asrMin
                                    "MAGHRIB_KEY" -> times.maghribMin
                                    else -> times.ishaMin
                                }
                                minutesMap[model.key] = value
                                // The adapter receives the map again after every key, so rows can
                                // see partial values until the loop finishes.
                                adapter?.setTimeMap(minutesMap)
                            }
                        }
                    }
                }
            }
        }

        // A day tap builds a new model with isSelected flipped and keeps the id and short name; it
        // doesn't edit the row in place.
        binding.daysRecycler.adapter = ReminderDayAdapter { model ->
            val updatedModel = ReminderDayModel(model.dayId, model.dayShortName, !model.isSelected)
            Log.d("ReminderFragmentLog", "onViewCreated: updatedModel:$updatedModel")
            daysViewModel.updateDay(updatedModel)
        }

        binding.daysRecycler.setOnClickListener {
            Log.d("TAG2", "onViewCreated: rv clicked")
        }

        adapter = PrayerTimesAdapter(prefHelper, object : PrayerTimesAdapter.OnAdapterClickListener {
            override fun onItemSwitch(model: ReminderPrayerTimesModel) {
                // Flips only isEnabled and keeps the other fields from the copied model.
                val updatedModel = model.copy(isEnabled = !model.isEnabled)
                // Alarms are refreshed only after the save job completes, so the refresh reads the
                // new enabled state; if the fragment has lost its activity by then, nothing is
                // refreshed.
                timesViewModel.saveModel(updatedModel).invokeOnCompletion {
                    activity?.let { AlarmHelper.refreshAlarms(it) }
                }
            }

            private fun openDetails(model: ReminderPrayerTimesModel) {
                findNavController().navigate(
                    ReminderFragmentDirections.toAdhanFragment(model)
                )
            }

            override fun onItemLongClick(model: ReminderPrayerTimesModel) {
                NumberPickerDialogFragment.show(
                    activity as MainActivity,
                    model.delay,
                    object : NumberPickerDialogFragment.OnNumberPickedListener {
                        override fun onValuePicked(minutes: Int) {
                            // The picked minutes replace the model's delay; the dialog starts at
                            // the current delay.
                            val updatedModel = model.copy(delay = minutes)
                            timesViewModel.saveModel(updatedModel)
                        }
                    }
                )
            }

            override fun onItemClick(model: ReminderPrayerTimesModel) {
                // openDetails runs only while the navigation destination is reminderFragment.
                runIfDestinationMatches(R.id.reminderFragment) {
                    openDetails(model)
                }
            }
        })
        // The adapter starts with whatever minutesMap holds, which is empty on first creation.
        adapter?.setTimeMap(minutesMap)
        binding.timesRecycler.adapter = adapter

        updateTitle()

        binding.titleText.setOnClickListener {
            showOptionsDialog()
        }
    }

    private fun updateTitle() {
        // The title reads snoozeMinute from preferences, so it must be refreshed whenever that
        // value changes.
        binding.titleText.text = "${prefHelper.snoozeMinute} ${getString(R.string.minutes)}"
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
        // Checked on each resume, since alarm permission can change while the screen is away;
        // without it every reminder model is disabled.
        if (!AlarmHelper.canScheduleAlarms(requireContext())) {
            timesViewModel.disableAllModels()
        }
    }

    private fun showOptionsDialog() {
        NumberPickerDialogFragment.show(
            activity as MainActivity,
            prefHelper.snoozeMinute,
            object : NumberPickerDialogFragment.OnNumberPickedListener {
                override fun onValuePicked(minutes: Int) {
                    prefHelper.snoozeMinute = minutes
                    updateTitle()
                    // Notifies every row, since the adapter was given prefHelper and its rows may
                    // show the changed snooze value.
                    adapter?.notifyDataSetChanged()
                }
            }
        )
    }

    companion object
}
