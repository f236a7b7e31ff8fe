/*
 * Shows the home categories as a list fed by the view model's categories LiveData, lets the user
 * filter them from a search box in the action bar, and opens a screen chosen by the tapped
 * category's key. onViewCreated binds the layout, builds the adapter with a tap callback, starts
 * observing the data and only then adds the menu. The full list stays in `categories`, and every
 * search filters that list and hands the adapter a new subset. Each tap is logged to Firebase
 * Analytics, and navigation runs inside MainActivity's showRateDialog callback.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.category

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.model.HomeCategoryModel
import app.databinding.RecyclerContentBinding
import app.home2.HomeCategoryAdapter
import app.home2.HomeViewModel
import java.util.Locale
import androidx.navigation.NavDirections
import res.LayoutIds
import res.MenuIds
import res.ViewIds
import app.util.DeviceUtils
import app.util.runIfDestinationMatches
import app.util.setupSearchView

class CategoriesFragment : Fragment(LayoutIds.categories) {

    private val viewModel: HomeViewModel by viewModels()
    private lateinit var binding: RecyclerContentBinding
    private lateinit var categoryAdapter: HomeCategoryAdapter
    /**
     * Latest unfiltered list. An empty search matches every title, so it brings back the whole
     * list.
     */
    private var categories = emptyList<HomeCategoryModel>()

    override fun onResume() {
        // This runs on every resume, including a return from a category screen. The safe cast
        // skips the call when the fragment has no activity.
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding to viewLifecycleOwner stops data-bound updates once the view is destroyed.
        binding = RecyclerContentBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CategoriesFragment.viewModel
        }

        categoryAdapter = HomeCategoryAdapter(false) {
            openCategory(it)
        }
        binding.contentList.adapter = categoryAdapter

        // Tying the observer to the view lifecycle avoids stacking observers when the view is
        // recreated. Each new emission replaces the adapter's list with the full list, whatever
        // the search text is.
        viewModel.categories.observe(viewLifecycleOwner, { result ->
            setCategories(result)
        })

        // The search callback uses categoryAdapter, so the menu is added after the adapter is
        // initialized.
        addSearchMenu()
    }

    private fun addSearchMenu() {
        // Because of the view lifecycle owner and RESUMED, the search item appears only while the
        // fragment is resumed and is removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(MenuIds.search_menu, menu)
                val searchItem = menu.findItem(ViewIds.search)
                val searchView = searchItem?.actionView as SearchView
                setupSearchView(searchView) { filterCategories(it) }
            }

            // Returning false leaves item selection to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun openCategory(model: HomeCategoryModel) {
        // The event name is built from the key, so "quran" logs "category_quran".
        Firebase.analytics.logEvent("category_${model.key}", null)

        (activity as MainActivity).showRateDialog {
            // A key that matches no branch does nothing.
            when (model.key) {
                "daily_prayer_times" -> {
                    navigateTo(ViewIds.dailyPrayerTimes)
                }

                "verses" -> {
                    // "AYAT" here and "HADITH" below both go to the same scripture destination and
                    // differ only in the scriptureEnumName argument.
                    val directions = CategoriesFragmentDirections
                        .actionCategoriesFragmentToScriptureAllFragment("AYAT")
                    navigateWithDirections(directions)
                }

                "quran" -> {
                    (activity as MainActivity).openQuranMain()
                }

                "elif_ba" -> {
                    (activity as MainActivity).openLearnQuran()
                }
                "dhikr" -> {
                    navigateTo(ViewIds.dhikr)
                }
                "reminder" -> {
                    navigateTo(ViewIds.reminder)
                }
                "duas" -> {
                    navigateTo(ViewIds.duas)
                }
                "hadith" -> {
                    val directions = CategoriesFragmentDirections
                        .actionCategoriesFragmentToScriptureAllFragment("HADITH")
                    navigateWithDirections(directions)
                }
                "salah_tracking" -> {
                    navigateTo(ViewIds.salahTracking)
                }
                "monthly_prayer_times" -> {
                    navigateTo(ViewIds.monthlyPrayerTimes)
                }
                "qibla_finder" -> {
                    // On a device without a compass sensor, this tap does nothing.
                    if (DeviceUtils.hasCompassSensor(context)) {
                        navigateTo(ViewIds.qiblaFinder)
                    }
                }
                "asmaul_husna" -> {
                    navigateTo(ViewIds.asmaulHusna)
                }
                "date_converter" -> {
                    navigateTo(ViewIds.dateConverter)
                }
            }
        }
    }

    private fun navigateTo(destinationId: Int) {
        // Both helpers wrap navigation in runIfDestinationMatches with the categories destination.
        runIfDestinationMatches(ViewIds.categoriesDestination) { findNavController().navigate(destinationId) }
    }

    private fun navigateWithDirections(directions: NavDirections) {
        runIfDestinationMatches(ViewIds.categoriesDestination) { findNavController().navigate(directions) }
    }

    private fun setCategories(list: List<HomeCategoryModel>) {
        categories = list
        categoryAdapter.setCategories(categories)
    }

    // Case-insensitive match of the category titles against the search text
    private fun filterCategories(searchText: String) {
        // Titles are string resources resolved through getString. Locale.ROOT keeps case folding
        // independent of the device locale, so "QUR" matches "Quran".
        val filteredList = categories.filter { getString(it.title).lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT)) }
        categoryAdapter.setCategories(filteredList)
    }
}
