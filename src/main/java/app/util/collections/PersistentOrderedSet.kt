/*
 * Each add or remove leaves this set unchanged and returns a new set over a new map, updating only
 * the nodes of the touched element and its neighbours. firstElement and lastElement mark the ends
 * of the chain. Iteration starts at the first element, and an append only needs the last element's
 * node.
 */
package app.util.collections

import persistent.PersistentSet
import persistentmap.PersistentHashMap
import sentinel.Sentinel

/**
 * Persistent set that keeps insertion order: every element is stored in the map together with
 * links to its previous and next element.
 *
 * Elements must keep their hash codes; iteration fails if one changes after the element was added.
 */
class PersistentOrderedSet(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val map: PersistentHashMap
) : AbstractSet<Any?>(), PersistentSet {
    override val size: Int get() = map.size

    override operator fun contains(element: Any?): Boolean {
        return map.containsKey(element)
    }

    override fun iterator(): Iterator<Any?> {
        return OrderedSetIterator(firstElement, map)
    }

    override fun add(element: Any): PersistentSet {
        if (map.containsKey(element)) {
            return this
        }
        // The first element becomes both ends of the chain.
        if (isEmpty()) {
            return PersistentOrderedSet(
                element, element, map.put(element, OrderedSetNode())
            )
        }
        val lastKey = lastElement
        val lastElementData = map[lastKey] as OrderedSetNode

        // Example: adding c to [a, b] points b's node to c, gives c a node pointing back to b, and
        // makes c the last element.
        val newLastElementData = lastElementData.withNext(element)
        val newElementData = OrderedSetNode(lastKey)

        val newMap = map
            .put(lastKey, newLastElementData)
            .put(element, newElementData)

        return PersistentOrderedSet(firstElement, element, newMap)
    }

    override fun remove(element: Any): PersistentSet {
        val oldElementData = (map[element] as OrderedSetNode?) ?: return this

        val modifiedMap = map.remove(element)

        // Example: removing b from [a, b, c] relinks a to c and c back to a, and the ends stay the
        // same. Removing a instead makes b the first element. The next-neighbour lookup reads
        // withUpdatedPrevNeighbor, so both updates end up in one map.
        val withUpdatedPrevNeighbor = if (oldElementData.hasPrev()) {
            val oldElementPrevData = modifiedMap[oldElementData.prev()] as OrderedSetNode
            modifiedMap.put(oldElementData.prev(), oldElementPrevData.withNext(oldElementData.next()))
        } else {
            modifiedMap
        }
        val withUpdatedNextNeighbor = if (oldElementData.hasNext()) {
            val oldElementNextData = withUpdatedPrevNeighbor[oldElementData.next()] as OrderedSetNode
            withUpdatedPrevNeighbor.put(oldElementData.next(), oldElementNextData.withPrev(oldElementData.prev()))
        } else {
            withUpdatedPrevNeighbor
        }
        val newFirst = if (oldElementData.hasPrev().not()) oldElementData.next() else firstElement
        val newLast = if (oldElementData.hasNext().not()) oldElementData.prev() else lastElement
        return PersistentOrderedSet(newFirst, newLast, withUpdatedNextNeighbor)
    }

    companion object {
        private val EMPTY = PersistentOrderedSet(
            Sentinel, Sentinel, PersistentHashMap.emptyMap()
        )

        /**
         * Returns the single shared empty instance for any T.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> empty() = EMPTY as PersistentSet
    }
}
