/*
 * Base list item that keeps an identifier and a selected flag, and builds equality and hashing on
 * the identifier alone. Its window and recycling hooks do nothing, so subclasses override only the
 * ones they need.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import adapter.api.IItem
import adapter.api.ViewHolderFactory

abstract class AbstractItem : IItem {

    private var adapter: ViewHolderFactory? = null
    private var selected: Boolean = false
    /**
     * Stays -1 until setIdentifier is called, so two unset items of the same class compare equal.
     */
    private var identifier = -1L
    private var enabled = true
    private var selectable = true

    override fun unbindView(holder: RecyclerView.ViewHolder) {}
    override fun getIdentifier(): Long = identifier
    override fun attachToWindow(holder: RecyclerView.ViewHolder) {}
    override fun getAdapter(): ViewHolderFactory? = adapter
    override fun detachFromWindow(holder: RecyclerView.ViewHolder) {}
    override fun failedToRecycle(holder: RecyclerView.ViewHolder): Boolean = false
    override fun setIdentifier(identifier: Long) { this.identifier = identifier }

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // A subclass that overrides bindView without calling super loses this selected-state
        // update on the view.
        holder.itemView.isSelected = isSelected()
    }

    override fun hashCode(): Int {
        return getIdentifier().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact same runtime class, so different subclasses with equal identifiers stay
        // unequal.
        if (other == null || javaClass != other.javaClass) return false
        val item: AbstractItem = other as? AbstractItem ?: return false
        return getIdentifier() == item.getIdentifier()
    }

    override fun isEnabled(): Boolean = enabled
    open fun isSelected(): Boolean { return selected }

}
