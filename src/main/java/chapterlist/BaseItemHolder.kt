/*
 * Base RecyclerView holder for chapter-list rows. It sets the row background once, at
 * construction. Each bind marks the row selected from the item and sends clicks to the adapter's
 * select.
 */
package chapterlist

import adapters.ChapterAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listitems.ListItem
import app.resources2.IconAttrs

abstract class BaseItemHolder(private val adapter: ChapterAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setBackgroundResource(IconAttrs.listItemBackground)
    }

    open fun bind(item: ListItem) {
        itemView.isSelected = item.isSelected
        // The listener is replaced on every bind, so a recycled row selects the item it shows now,
        // not an earlier one.
        itemView.setOnClickListener { v -> onItemClicked(item, v) }
    }

    private fun onItemClicked(item: ListItem, v: View) {
        adapter.select(item, true)
    }
}
