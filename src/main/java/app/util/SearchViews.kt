package app.util

import androidx.appcompat.widget.SearchView

/** Hands every change of the search text to [onText]. */
fun setupSearchView(searchView: SearchView, onText: (String) -> Unit) {
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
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
