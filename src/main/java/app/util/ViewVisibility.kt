package app.util

import android.view.View

/** Takes the view out of the layout (View.GONE). */
fun View.hideView() {
    visibility = View.GONE
}

/** Shows the view (View.VISIBLE). */
fun View.showView() {
    visibility = View.VISIBLE
}
