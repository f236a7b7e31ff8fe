/*
 * Shows the prayer-time calculation methods in a list and lets the user pick one for the selected
 * city. Tapping a row marks it in CalculationViewModel and sends the method id with the selected
 * city's id and device language to mainViewModel. The observers in onViewCreated copy the method
 * list into SettingsPrefs and keep prayerTimesList in step with the stored cities. Successful
 * prayer-time states are written to the database for cityModel, and the first stored prayer-times
 * emission schedules notifications.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.calculation

import app.home2.HomeDetailAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.HomeCityCalculationBase
import app.ui.calculation.CalculationAdapter
import app.ui.calculation.CalculationViewModel
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesForOneCity
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import app.databinding.HomeFragmentBinding
import kotlinx.coroutines.launch
import app.prefs.SettingsPrefs
import app.prefs.UiState
import prayerlayout.LayoutIds
import app.util.DeviceUtils
import app.util.ItemDecorationFactory

class CalculationFragment : HomeCityCalculationBase() {
    private val viewModel: CalculationViewModel by viewModels<CalculationViewModel>()

    private lateinit var binding: HomeFragmentBinding

    private lateinit var mCalculationAdapter: CalculationAdapter

    private lateinit var calculationManager: LinearLayoutManager

    /**
     * Set only in saveCityCalculation, so until a method is tapped the prayer-times state
     * collector writes nothing.
     */
    private var cityModel: CityModel? = null

    /**
     * A fragment field, not tied to the view, so a recreated view does not repeat the first-load
     * work.
     */
    var isLoaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_calculation_method, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The nullable cast skips the action bar setup when the fragment is detached, but still
        // throws if the host is not a MainActivity.
        val mainActivity = activity as MainActivity?
        mainActivity?.setupActionBar()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ){
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        val mainActivity = activity as MainActivity
        binding.setActivity(mainActivity)
        binding.setCalculationMethod(viewModel)
        binding.setPrayerTimes(prayerTimesDbViewModel)
        binding.setCityModel(cityViewModel)
        binding.setNotificationViewModel(notificationViewModel)

        val settingsManager = SettingsPrefs(view.context)

        // Restores the previous choice from preferences; with no stored list or no selected entry,
        // the view model keeps its own default.
        val selectedModel = settingsManager.allCalculationMethods?.firstOrNull { it.isCalculationSelected }

        if (selectedModel != null) {
            viewModel.selectCalculationMethod(selectedModel)
        }

        // The tap handler reuses the inherited cityName field to carry the method id into
        // saveCityCalculation.
        mCalculationAdapter = CalculationAdapter { model: CalculationMethodModel ->
            viewModel.selectCalculationMethod(model)
            cityName = model.calculationMethodId
            cityName?.let { saveCityCalculation(it) }
        }

        calculationManager = LinearLayoutManager(context)

        binding.prayerList.apply {
            layoutManager = calculationManager
            addItemDecoration(ItemDecorationFactory.instance.createDividerDecoration(view.context))
            adapter = mCalculationAdapter
        }

        // Every emission overwrites the stored list, so the lookup above sees the latest selection
        // on the next visit.
        viewModel.getCalculationMethods().observe(viewLifecycleOwner, Observer {
            settingsManager.allCalculationMethods = it
        })

        cityViewModel.allCities.observe(viewLifecycleOwner, Observer {
            // The old list is emptied before the reference is replaced, so any other holder of
            // that list also sees it cleared.
            prayerTimesList?.clear()
            prayerTimesList = it.toMutableList()
        })

        val dailyAdapter = HomeDetailAdapter(false)
        binding.categoryList.adapter = dailyAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view lifecycle returns to CREATED; a success state
            // whose data is not PrayerTimesForOneCity throws at the cast.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.prayerTimesState.collect { uiState ->
                    if (uiState is UiState.SuccessState) {
                        val data = uiState.data as PrayerTimesForOneCity
                        cityModel?.let { cityModel -> fillPrayerTimesDb(data, cityModel) }
                    }
                }
            }
        }

        collectPrayerTimes()
    }


    // Only the first emission schedules notifications and scrolls to the selected method.
    private fun collectPrayerTimes() {
        val prayerFlow = prayerTimesDbViewModel.allPrayerTimes
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs until the view's scope is cancelled, but the work below runs only while
            // isLoaded is still false.
            prayerFlow.collect { data ->
                if (!isLoaded){
                    isLoaded = true
                    scheduleTodayNotifications(data,false)
                    scrollToSelectedMethod()
                }

            }
        }
    }

    private fun scrollToSelectedMethod() {
        val list = mCalculationAdapter.currentList
        val selectedCalculation = list.find { it.isCalculationSelected }
        // Offset 3 places the selected row 3 pixels below the list's top edge.
        val index = mCalculationAdapter.currentList.indexOf(selectedCalculation)
        calculationManager.scrollToPositionWithOffset(index, 3)
    }

    private fun saveCityCalculation(calculationMethodId: String) {
        // Takes the first city flagged selected; if the cities have not loaded yet or none is
        // flagged, no update is sent.
        cityModel = prayerTimesList?.firstOrNull { it.selected }
        cityModel?.let { mainViewModel.updateCityCalculationMethod(calculationMethodId, it.id, DeviceUtils.instance.getDeviceLanguage()) }
    }

    companion object
}
