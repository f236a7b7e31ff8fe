/*
 * Shows a searchable list of either ayat or hadith records, chosen by the scriptureEnum navigation
 * argument, and opens a detail screen when a row is tapped. onViewCreated binds the view and sets
 * the titles, then wires the list and the search menu in that order, because both of those read
 * the binding. Records come from the activity-scoped ScriptureViewModel through LiveData
 * observers, which store each full list in ayatList or hadithList and push it to ScriptureAdapter.
 * Search text is filtered against those stored lists, so the adapter can show a subset while the
 * stored copies stay complete.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.scripture.all

import res.AppStrings
import res.ColorRes
import res.DimenIds
import res.LayoutIds
import res.MenuIds
import res.ViewIds
import app.databinding.ListPanelBinding
import decoration.SpacingItemDecoration
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel
import enums.ScriptureType
import app.ui.scripture.ScriptureAdapter
import app.ui.scripture.ScriptureAllFragmentArgs
import app.util.runIfDestinationMatches
import app.util.setupSearchView

class ScriptureAllFragment : Fragment(LayoutIds.fragment_scripture_all) {

    private lateinit var binding: ListPanelBinding
    /**
     * Typed navigation arguments for this screen; scriptureEnum is compared as a plain string
     * ("AYAT", "HADITH", "DUA") throughout the fragment.
     */
    private val selectionViewModel: ScriptureAllFragmentArgs by navArgs()
    private val scriptureViewModel: ScriptureViewModel by activityViewModels()
    private lateinit var mScriptureAdapter: ScriptureAdapter
    /**
     * Last full list received from the view model; filterList searches this rather than the
     * adapter's contents, so shortening or clearing the query can bring items back.
     */
    private var ayatList: List<AyatModel> = emptyList()
    private var hadithList: List<HadithModel> = emptyList()


    /**
     * The provider is tied to viewLifecycleOwner at RESUMED, so the search item exists only while
     * this view is resumed and is removed automatically when it drops below that state.
     */
    private fun setupSearchMenu() {
        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(MenuIds.menu_search, menu)
                val searchView = menu.findItem(ViewIds.action_search)?.actionView as SearchView
                searchView.setupSearchView { newText -> filterList(newText) }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false leaves item clicks to other handlers; the search item works
                // through its action view instead.
                return false
            }
        }
        (requireActivity() as MenuHost).addMenuProvider(
            menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED
        )
    }

    private fun setupActionBar() {
        val mainActivity = activity as MainActivity
        mainActivity.supportActionBar?.apply {
            // Any value other than the three listed gives an empty title.
            title = when (selectionViewModel.scriptureEnum) {
                "AYAT" -> context?.getText(AppStrings.ayats)
                "HADITH" -> context?.getText(AppStrings.hadiths)
                "DUA" -> context?.getText(AppStrings.duas)
                else -> ""
            }
        }
    }

    private fun setupRecyclerView() {
        // Each click passes exactly one model and leaves the other null, so the action's arguments
        // carry one non-null model that matches scriptureType.
        mScriptureAdapter = ScriptureAdapter(
            hadithClicked = { hadithModel ->
                navigateToDetail(ScriptureType.HADITH, null, hadithModel)
            },
            ayatClicked = { ayatModel ->
                navigateToDetail(ScriptureType.AYAT, ayatModel, null)
            }
        )

        // Spacing is read in pixels from a dimension resource and passed with the divider color to
        // the decoration.
        val spacing = resources.getDimensionPixelSize(DimenIds.item_spacing)
        binding.recyclerView.apply {
            addItemDecoration(
                SpacingItemDecoration(
                    this@ScriptureAllFragment.context,
                    spacing,
                    ColorRes.divider
                )
            )
        }

        binding.recyclerView.adapter = mScriptureAdapter

        // Only the matching stream is observed; for any other scriptureEnum the adapter is never
        // given data and the list stays empty.
        if (selectionViewModel.scriptureEnum == "AYAT") {
            scriptureViewModel.ayatsByLang.observe(viewLifecycleOwner) {
                // Null emissions are ignored, so the previously shown list stays on screen.
                if (it != null) {
                    // Each emission overwrites both the stored list and the displayed one, so a
                    // filter applied by an earlier search is replaced by the full list.
                    ayatList = it
                    mScriptureAdapter.setAyats(it)
                }
            }
        } else if (selectionViewModel.scriptureEnum == "HADITH") {
            scriptureViewModel.filteredHadith.observe(viewLifecycleOwner) {
                Log.d("ScriptureAllFragmentLog", "configureRv: hadithList:${it.size}")
                hadithList = it
                mScriptureAdapter.setHadiths(it)
            }
        }
    }

    private fun navigateToDetail(
        scriptureType: ScriptureType,
        ayatModel: AyatModel?,
        hadithModel: HadithModel?
    ) {
        // navigate only while this fragment is still the current destination
        runIfDestinationMatches(ViewIds.scriptureAllFragment) {
            findNavController()
                .navigate(
                    ScriptureAllFragmentDirections.invoke(
                        scriptureEnumName = scriptureType.name,
                        ayatModel = ayatModel,
                        hadithModel = hadithModel
                    )
                )
        }
    }


    /**
     * Matching is a case-insensitive substring test on any of the listed fields: the query "Mer"
     * becomes "mer" and matches content "Mercy", which is lowercased to "mercy". An empty query
     * matches every item, so it restores the whole stored list.
     */
    private fun filterList(query: String) {
        if (selectionViewModel.scriptureEnum == "AYAT") {
            val filteredList = mutableListOf<AyatModel>()

            for (item in ayatList) {
                if (item.arabic.lowercase().contains(query.lowercase())
                    || item.content.lowercase().contains(query.lowercase())
                    || item.sure_name.lowercase().contains(query.lowercase())
                ) {
                    filteredList.add(item)
                }
            }
            // pass the filtered list to the adapter method
            mScriptureAdapter.setAyats(filteredList)

        }
        // The checks are separate ifs, but only one can pass because scriptureEnum holds a single
        // value.
        if (selectionViewModel.scriptureEnum == "HADITH") {
            val filteredList = mutableListOf<HadithModel>()

            for (item in hadithList) {
                if (item.hadith.lowercase().contains(query.lowercase())
                    || item.reference.lowercase().contains(query.lowercase())
                ) {
                    filteredList.add(item)
                }
            }
            // pass the filtered list to the adapter method
            mScriptureAdapter.setHadiths(filteredList)

        }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: setupRecyclerView and setupSearchMenu read the lateinit binding and
        // would throw if it were not yet set.
        binding = ListPanelBinding.bind(view)

        setupActionBar()
        // Any value other than "AYAT" gets the hadith subtitle and title.
        binding.subtitleView.text =
            if (selectionViewModel.scriptureEnum == "AYAT") getString(AppStrings.ayat_subtitle)
            else getString(AppStrings.hadith_subtitle)
        binding.titleView.text =
            if (selectionViewModel.scriptureEnum == "AYAT") getString(AppStrings.ayat_title)
            else getString(AppStrings.hadith_title)
        setupRecyclerView()
        setupSearchMenu()
    }

    companion object
}
