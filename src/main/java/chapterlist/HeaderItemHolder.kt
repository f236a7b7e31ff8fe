/*
 * Shows a HeaderItem's text in a row whose root view must be a TextView, after the base holder
 * applies selection and click handling.
 */
package chapterlist

import adapters.HeaderItemAdapter
import android.view.View
import android.widget.TextView
import headeritems.HeaderItem
import listitems.ListItem

class HeaderItemHolder(adapter: HeaderItemAdapter, view: View) : BaseItemHolder(adapter, view) {

    override fun bind(item: ListItem) {
        bindHeaderItem(item as HeaderItem)
    }

    fun bindHeaderItem(item: HeaderItem) {
        super.bind(item)

        val textView = itemView as TextView
        textView.text = item.getText()
    }
}
