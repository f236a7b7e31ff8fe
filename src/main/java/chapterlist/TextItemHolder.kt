/*
 * Shows a TabItem's text in a row whose root view must be a TextView; bind throws
 * ClassCastException for any other item type.
 */
package chapterlist

import adapters.TextItemAdapter
import android.view.View
import android.widget.TextView
import listitems.ListItem
import ui.tabs.TabItem

class TextItemHolder(adapter: TextItemAdapter, view: View) : BaseItemHolder(adapter, view) {

    override fun bind(item: ListItem) {
        bindTextItem(item as TabItem)
    }

    fun bindTextItem(item: TabItem) {
        super.bind(item)

        val textView = itemView as TextView
        textView.text = item.getText()
    }
}
