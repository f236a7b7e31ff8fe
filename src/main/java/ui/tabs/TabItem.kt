/*
 * List item for a tab that passes its label to ListItem and tracks a position, which is -1 until
 * set.
 */
package ui.tabs

import list.ListItem

class TabItem(label: CharSequence) : ListItem() {
    private var position = -1
    private var subtitle = ""
    private var detail = ""
    fun getPosition(): Int {
        return position
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    init {
        super.setLabel(label)
    }
}
