/*
 * Manages the user's saved cities: it shows them in a list the user can reorder by dragging, lets
 * them add cities from a search or from the device location, and lets them delete any city except
 * the last. The first city in the list is treated as the selected one. Moving a city into or out
 * of the top spot makes it the selected city and requests its prayer times. When those results
 * arrive, they are written through fillPrayerTimesDb for the selected city. The inherited
 * prayerTimesList is the shared working copy that drags edit, and onStop saves it.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.city

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CitySearchBinding
import app.home.HomeCityCalculationBase
import app.prefs.UiState
import res.AppStrings
import res.LayoutIds
import app.util.DeviceUtils
import app.util.ItemDecorationFactory
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesForOneCity
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CityFragment : HomeCityCalculationBase() {

    private lateinit var binding: CitySearchBinding
    private lateinit var dbCityAdapter: CityAdapter
    private lateinit var searchCityAdapter: CityAdapter
    /**
     * The city that incoming prayer-time results are written for. It stays null until
     * handleSelectedCity or moveCityInList sets it, and results that arrive while it is null are
     * dropped.
     */
    private var selectedCity: CityModel? = null
    /**
     * Set when a city is picked from search, so that the next non-null selected-city emission is
     * ignored once. handleSelectedCity resets it.
     */
    private var skipSelection = false

    /**
     * The first selected city observed only records the selection. Only later selections call
     * fetchCity.
     */
    private var firstLoad = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentCity, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }

    override fun onStop() {
        // Saves the list before super.onStop, so the order the user set by dragging is kept.
        cityViewModel.saveCities(prayerTimesList)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.cityListModel = mainViewModel
        binding.cityViewModel = cityViewModel
        // Holds the calculationMethodId of the selected calculation method. If no method is
        // selected it is null, and then the location lookup and every fetchCity call are skipped.
        cityName =
            prefHelper.allCalculationMethods?.find { it.isCalculationSelected }?.calculationMethodId


        cityViewModel.cityListLive().observe(viewLifecycleOwner) { cityList ->
            handleCitiesLoaded(cityList)
        }

        cityViewModel.selectedCityLive().observe(viewLifecycleOwner) { selectedCity ->
            handleSelectedCity(selectedCity)
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Searches again on every edit, using the device language. Search mode turns off
                // when the text becomes empty.
                mainViewModel.search(s.toString(), DeviceUtils.instance.deviceLanguage)
                mainViewModel.setSearchActive(s.toString().isNotEmpty())
            }
        })

        dbCityAdapter = CityAdapter(true)

        dbCityAdapter.setDeleteListener(object : CityAdapter.CityDeleteListener {
            override fun onCityDelete(city: CityModel) {
                prayerTimesList?.let {
                    // Refuses to delete the only remaining city. If prayerTimesList is null, the
                    // tap does nothing.
                    if (it.size > 1) {
                        cityViewModel.deleteCity(city)
                    } else {
                        Toast.makeText(
                            context,
                            getString(AppStrings.cannotDeleteLastCity),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })

        // Dragging up or down reorders the cities through moveCityInList as each row crosses
        // another.
        val itemTouchHelperCallback =
            object :
                ItemTouchHelper.SimpleCallback(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    ItemTouchHelper.START or ItemTouchHelper.END
                ) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    source: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val fromPosition = source.bindingAdapterPosition
                    val toPosition = target.bindingAdapterPosition

                    moveCityInList(fromPosition, toPosition)

                    // Returning true tells ItemTouchHelper the move was accepted, so the drag goes
                    // on from the new position.
                    return true
                }

                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                        // Dims the row while it is being dragged. clearView restores full opacity
                        // when the drag ends.
                        viewHolder.itemView?.alpha = 0.5f
                    }
                }

                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    viewHolder.itemView.alpha = 1f
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }
            }

        val helper = ItemTouchHelper(itemTouchHelperCallback)
        helper.attachToRecyclerView(binding.cityList)

        binding.cityList.addItemDecoration(
            ItemDecorationFactory.instance.createDividerDecoration(
                view.context
            )
        )
        binding.cityList.adapter = dbCityAdapter

        setupSearchList()

        viewLifecycleOwner.lifecycleScope.launch {
            // Keeps collecting while the fragment's view is at least CREATED. Results arriving before
            // selectedCity is set are dropped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.prayerTimesState().collect {
                    if (it is UiState.SuccessState) {
                        // Assumes the success payload is a PrayerTimesForOneCity. Any other type
                        // throws ClassCastException here.
                        val prayerTimes = it.data as PrayerTimesForOneCity
                        selectedCity?.let { selectedCity ->
                            fillPrayerTimesDb(prayerTimes, selectedCity)
                        }
                    }
                }
            }
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.locationIcon.setOnClickListener {
            cityName?.let { cityName ->
                mainViewModel.fetchCityByLocation(
                    cityName,
                    true,
                    DeviceUtils.instance.deviceLanguage
                )
            }
        }

        // Collects on the IO dispatcher so isCityAdded and addCity run off the main thread. Only
        // the toast switches to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest cancels the block still running for an older city when a newer one
            // arrives.
            mainViewModel.cityStateFlow().collectLatest {
                if (it is UiState.SuccessState) {
                    val city = it.data as CityModel
                    // Duplicates are detected by city id. In that case the user is told the city
                    // is already added and nothing is saved.
                    if (cityViewModel.isCityAdded(city.id)) {
                        withContext(Dispatchers.Main) {
                            // Use String.format to replace the placeholder in the message
                            val message = String.format(
                                getString(AppStrings.cityAlreadyAdded),
                                city.cityName
                            )

                            // Show the toast with the formatted message
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }

                    } else {
                        cityViewModel.addCity(city)
                    }
                }
            }
        }
    }

    private fun setupSearchList() {
        searchCityAdapter = CityAdapter(false)
        searchCityAdapter.setListener(object : CityAdapter.CityAdapterListener {
            override fun onCityClick(city: CityModel) {
                cityViewModel.addCity(city)

                // Clear the search input after the city is added
                binding.searchInput.text?.clear()

                // Show a toast with the name of the added city
                val toastMessage = String.format(getString(AppStrings.cityAdded), city.cityName)
                Toast.makeText(binding.root.context, toastMessage, Toast.LENGTH_SHORT).show()

                // Adding the city may emit a new selected city. That emission is skipped so it
                // does not overwrite the current selection or trigger a fetch.
                skipSelection = true

                mainViewModel.setSearchActive(false)

                // Move the newly added city to the top after a short delay
                runCatching {
                    // After 300 ms the new city should be last in the adapter's list, so it is
                    // moved to the top. For example, with four cities, index 3 moves to 0 and
                    // becomes the selected city.
                    lifecycleScope.launch {
                        delay(300L)
                        moveCityInList(
                            dbCityAdapter.getDiffer().currentList.lastIndex,
                            0
                        )
                    }
                }
            }

        })
        binding.searchResults.addItemDecoration(
            ItemDecorationFactory.instance.createDividerDecoration(
                binding.root.context
            )
        )
        binding.searchResults.adapter = searchCityAdapter
    }

    /**
     * Edits prayerTimesList in place, removes the item and inserts it at toPosition, then
     * refreshes the adapter. For example, [A,B,C] moved from 2 to 0 becomes [C,A,B], and C is
     * selected and fetched. Moved from 0 to 2 it becomes [B,C,A], and B becomes selected.
     * Positions are not range-checked, and remove drops the first element equal to the moved item.
     */
    private fun moveCityInList(fromPosition: Int, toPosition: Int) {
        prayerTimesList?.let { list ->
            if (list.isNotEmpty()) {
                val movedItem = list[fromPosition]

                // Move the city within the list
                list.remove(movedItem)
                list.add(toPosition, movedItem)
                // The adapter's differ gets the moved list, so rebound rows and later diffs
                // follow the new order.
                dbCityAdapter.getDiffer().submitList(list.toList())

                // Check if the moved city is added or moved to the top
                if (toPosition == 0 || fromPosition == 0) {
                    // Whichever city now sits at index 0 becomes the selection, whether it was
                    // moved there or shifted up.
                    val movedCity = list.firstOrNull()
                    movedCity?.let {
                        selectedCity = it

                        cityName?.let { cityName ->
                            mainViewModel.fetchCity(
                                cityName,
                                it.id,
                                DeviceUtils.instance.deviceLanguage
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleCitiesLoaded(cityList: List<CityModel>) {
        // Replaces the working list with a fresh mutable copy, so later drags never change the
        // list the LiveData emitted.
        prayerTimesList?.clear()

        prayerTimesList = cityList.toMutableList()
    }

    /**
     * Ignores null. It returns early once after a search pick. Otherwise it stores the city in
     * preferences and in selectedCity, and fetches prayer times for it, except on the first load.
     */
    private fun handleSelectedCity(selectedCity: CityModel?) {
        selectedCity?.let {
            if (skipSelection) {
                skipSelection = false
                return
            }
            prefHelper.curCityModel = it
            this.selectedCity = it
            cityName?.let { cityName ->
                if (firstLoad) {
                    firstLoad = false
                } else {
                    mainViewModel.fetchCity(
                        cityName,
                        it.id,
                        DeviceUtils.instance.deviceLanguage
                    )
                }
            }
        }
    }

    companion object
}
