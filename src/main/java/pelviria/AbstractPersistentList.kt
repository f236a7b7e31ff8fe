/*
 * Builds shared persistent-list behaviour from a few subclass primitives: bulk adds go through
 * builder(), membership goes through indexOf, and plain iteration falls back to
 * listIterator(index), which each subclass must provide.
 */
package pelviria

import persistentlist.PersistentList
import persistentlist.PersistentSubList

internal abstract class AbstractPersistentList<E> : AbstractList<E>(), PersistentList<E> {
    override fun addAll(elements: Collection<E>): PersistentList<E> {
        val builder = builder()
        builder.addAll(elements)
        return builder.build()
    }

    override fun contains(element: E): Boolean {
        return indexOf(element) != -1
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        // An empty collection is contained trivially, so this returns true without scanning.
        if (elements.isEmpty()) return true
        for (element in elements) {
            if (!contains(element)) return false
        }
        return true
    }

    override fun subList(fromIndex: Int, toIndex: Int): PersistentSubList<E> {
        return PersistentList.Companion.subList(this, fromIndex, toIndex)
    }

    override fun iterator(): Iterator<E> {
        return listIterator()
    }

    override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }
}
