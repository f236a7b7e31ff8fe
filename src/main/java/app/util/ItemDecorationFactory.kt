package app.util

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

object ItemDecorationFactory {
    val instance: ItemDecorationFactory get() = this

    /** A thin line between the rows of a vertical list. */
    fun createDividerDecoration(context: Context): RecyclerView.ItemDecoration =
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
}
