/*
 * Lists duas for the device language, falls back to the English list when that language has none,
 * and filters the shown rows through a search field in the options menu. Loaded lists arrive in
 * onDuasLoaded, which keeps the full list in duas, while searches filter that stored list and
 * submit only the result. The adapter may therefore show a subset while duas still holds the whole
 * set. Tapping a row navigates to DuaDetailFragment with the chosen DuaModel.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.dua

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel
import app.dua.ui.BaseViewBindingFragment
import app.dua.ui.DuaListAdapter
import app.databinding.RecyclerListBinding
import res.LayoutIds
import res.MenuIds
import res.ViewIds
import app.util.runIfDestinationMatches
import app.util.setupSearchView
import java.util.Locale

class DuaListFragment : BaseViewBindingFragment<RecyclerListBinding>(LayoutIds.fragment_dua_list) {

    /**
     * Last full list submitted, in English or the device language; every search starts from it.
     */
    private var duas: List<DuaModel> = emptyList()
    /**
     * English fallback source, non-null only while it is being observed.
     */
    private var englishDuas: LiveData<List<DuaModel>>? = null
    private lateinit var duaListAdapter: DuaListAdapter

    override fun createBinding(view: View): RecyclerListBinding {
        return RecyclerListBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        duaListAdapter = DuaListAdapter(::onDuaClicked)

        binding?.recyclerView?.adapter = duaListAdapter

        // Reset on each view creation so a recreated view can subscribe to the fallback again.
        englishDuas = null
        val langText = Locale.getDefault().language

        viewModel.getAyatsForLang(langText).observe(viewLifecycleOwner, ::onDuasLoaded)

        setupSearchMenu()

    }

    private fun setupSearchMenu() {
        // Tied to the view lifecycle at RESUMED, the menu is added on resume and removed when the
        // view drops below that state.
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(MenuIds.search_menu, menu)
                val searchItem = menu.findItem(ViewIds.action_search)
                val searchView = searchItem?.actionView as SearchView
                searchView.setupSearchView(::onSearchTextChanged)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false leaves menu selections unhandled here, because the search item
                // works through its action view.
                return false
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun onSearchTextChanged(newText: String) {
        filterDuas(newText)
    }

    private fun onDuaClicked(duaModel: DuaModel) {
        runIfDestinationMatches(ViewIds.duaListFragment) {
            openDuaDetail(duaModel)
        }
    }

    private fun openDuaDetail(duaModel: DuaModel) {
        val action = DuaListFragmentDirections.actionDuaListFragmentToDuaDetailFragment(duaModel)
        findNavController().navigate(action)
    }

    private fun onDuasLoaded(duaList: List<DuaModel>) {

        // An empty list for the device language starts the English fallback instead of leaving the
        // screen blank.
        if (duaList.isEmpty()) {
            val langText = "en"
            // One English list is observed at a time, and only while the device language has none.
            if (englishDuas == null) {
                englishDuas = viewModel.getAyatsForLang(langText).also {
                    it.observe(viewLifecycleOwner) { enDuas ->
                        duas = enDuas
                        duaListAdapter.submitList(duas)
                    }
                }
            }
            return
        }
        // A non-empty device-language list wins: the English observer is dropped so a later
        // English emission cannot replace it.
        englishDuas?.removeObservers(viewLifecycleOwner)
        englishDuas = null

        duas = duaList

        duaListAdapter.submitList(duas)
    }


    private fun filterDuas(text: String) {
        // Case-insensitive substring match on content only; an empty query matches every dua and
        // restores the full list. Example: the query "mercy" keeps a dua whose content holds
        // "Mercy".
        val filteredlist = ArrayList<DuaModel>()

        // running a for loop to compare elements.
        for (item in duas) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.content.lowercase()
                    .contains(text.lowercase())
            ) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item)
            }
        }
        // at last we are passing that filtered
        // list to our adapter class.
        duaListAdapter.submitList(filteredlist)
    }

}
