/*
 * Shows a prayer-tracking screen with two lists: a top list of four counters and a lower list of
 * tracking items. The counters come from four view-model LiveData counts, and the items come from
 * trackingList(). Edits to an item go back through updateTracking. Two images scroll the item list
 * up or down by a fixed distance. A third opens a date picker, looks up the record for that date,
 * then scrolls the list to that record's position.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.tracking

import ui.tracking.TrackingCountAdapter
import ui.tracking.TrackingModelAdapter
import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingDbViewModel
import com.dradaro.qiblafinder.muslim.android2023.helper.CenterLayoutManager
import app.databinding.ListScreenBinding
import resources.LayoutIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TrackingFragment : Fragment(LayoutIds.list_screen) {
    private lateinit var binding: ListScreenBinding
    private lateinit var centerLayoutManager: CenterLayoutManager
    /**
     * Scoped to this fragment, so the view model survives view re-creation while the binding is
     * rebuilt.
     */
    private val viewModel by viewModels<TrackingDbViewModel>()

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ListScreenBinding.bind(view)
        val trackingViewModel = viewModel
        // The count adapter also receives the view model, and its cells are then filled in by
        // bindObservers.
        val countAdapter = TrackingCountAdapter(trackingViewModel)
        binding.firstList.adapter = countAdapter
        bindObservers(countAdapter)
        val trackingAdapter = TrackingModelAdapter { item ->
            viewModel.updateTracking(item)
        }
        centerLayoutManager = CenterLayoutManager(requireContext())
        binding.secondList.layoutManager = centerLayoutManager
        binding.secondList.adapter = trackingAdapter
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated. A null list is ignored, and the adapter keeps
        // its previous contents.
        viewModel.trackingList().observe(viewLifecycleOwner) { items ->
            items?.let {
                Log.d("TrackingFragmentLog", "onViewCreated: setData")
                trackingAdapter.submitList(it)
            }
        }
        binding.backImage.setOnClickListener {
            // A negative dy scrolls toward the start of the list by 500 pixels, and menuImage does
            // the opposite.
            binding.secondList.smoothScrollBy(0, -500)
        }

        binding.menuImage.setOnClickListener {
            binding.secondList.smoothScrollBy(0, 500)
        }

        binding.actionImage.setOnClickListener {
            // Use the current date as the default date in the picker
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar and the picker both use zero-based months. Picking 5 March 2024 gives month
            // 2, which the formatter turns into "05.03.2024".
            val datePickerDialog = DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                val selectedDate = Locale.getDefault().language
                // The pattern is fixed, and only the device language is used to build the locale.
                // The string must match what getByDate expects.
                val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale(selectedDate))
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val dateString = dateFormat.format(calendar.time)
                val byDate = viewModel.getByDate(dateString)
                byDate.observe(viewLifecycleOwner) { trackingModel ->
                    byDate.removeObservers(viewLifecycleOwner)

                    // Find the index of the selected date in the list
                    val list = viewModel.trackingList().value
                    list?.let {
                        // indexOf compares by equals against the list already held by
                        // trackingList(). If that list is still null, nothing happens. A record
                        // not found gives -1 and takes the invalid branch.
                        val position = it.indexOf(trackingModel)
                        // Scroll to the selected date
                        if (position >= 0 && position < trackingAdapter.itemCount) {
                            Log.d("TrackingFragmentLog", "onViewCreated: position:$position")
                            binding.secondList.smoothScrollToPosition(position)
                        } else {
                            // Handle invalid position
                            Log.d("TrackingFragmentLog", "onViewCreated: Invalid position:$position")
                        }
                    }
                }
            },year, month, day)
            datePickerDialog.show()
        }

    }

    /**
     * Each count fills its own cell in the count adapter. Null emissions are skipped by the update
     * helpers, so a cell keeps its last value.
     */
    private fun bindObservers(countAdapter: TrackingCountAdapter) = with(countAdapter) {
        viewModel.performedCount().observe(viewLifecycleOwner) { value -> updateFirstValue(countAdapter, value) }
        viewModel.qadhaDoneCount().observe(viewLifecycleOwner) { value -> updateSecondValue(countAdapter, value) }
        viewModel.qadhaRequiredCount().observe(viewLifecycleOwner) { value -> updateThirdValue(countAdapter, value) }
        viewModel.forWomanCount().observe(viewLifecycleOwner) { value -> updateFourthValue(countAdapter, value) }
    }

    private fun updateFirstValue(countAdapter: TrackingCountAdapter, value: Int?) {
        value?.let {
            countAdapter.setPerformedCount(it)
        }
    }

    private fun updateSecondValue(countAdapter: TrackingCountAdapter, value: Int?) {
        value?.let {
            countAdapter.setQadhaDoneCount(it)
        }
    }

    private fun updateThirdValue(countAdapter: TrackingCountAdapter, value: Int?) {
        value?.let {
            countAdapter.setQadhaRequiredCount(it)
        }
    }

    private fun updateFourthValue(countAdapter: TrackingCountAdapter, value: Int?) {
        value?.let {
            countAdapter.setForWomanCount(it)
        }
    }

    /**
     * Empty companion object with no members.
     */
    companion object
}
