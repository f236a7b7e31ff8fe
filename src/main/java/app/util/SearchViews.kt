package app.util

import androidx.appcompat.widget.SearchView

/** Hands every change of the query text to [onText]; the list screens filter as the user types. */
fun SearchView.setupSearchView(onText: (String) -> Unit) {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            onText(query.orEmpty())
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            onText(newText.orEmpty())
            return true
        }
    })
}

@JvmName("setupGivenSearchView")
fun setupSearchView(searchView: SearchView, onText: (String) -> Unit) = searchView.setupSearchView(onText)
