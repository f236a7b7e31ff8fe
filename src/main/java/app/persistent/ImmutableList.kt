/*
 * Read-only list contract plus a SubList view that maps indices onto its source list without
 * copying elements.
 */
package app.persistent

import checks.Preconditions
import kotlin.collections.AbstractList

interface ImmutableList<E> : List<E>, PersistentCollection<E> {

    class SubList<E>(
        private val source: ImmutableList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        override val size: Int

        init {
            Preconditions.checkRangeIndexes(fromIndex, toIndex, source.size)
            // Construction fails on a bad range, so size is never negative.
            size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            Preconditions.checkElementIndex(index, size)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            Preconditions.checkRangeIndexes(fromIndex, toIndex, size)
            // Nested views map back to the root source. For example, a view over 2..8 asked for
            // subList(1, 4) covers source 3..6.
            return SubList<E>(source, fromIndex + this.fromIndex, this.fromIndex + toIndex)
        }
    }
}
