/*
 * Walks the ordered set by starting at the first element and following each element's map entry to
 * the next link. It ends after map.size elements, so the link stored after the last element is
 * never looked up.
 */
package app.util.collections

import java.util.ConcurrentModificationException

open class OrderedSetIterator(private var next: Any?, private val map: Map<Any, Any>) : Iterator<Any?> {
    private var index: Int = 0

    private fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    override fun hasNext(): Boolean {
        return index < map.size
    }

    override fun next(): Any? {
        ensureHasNext()

        val response = next
        index++
        val elementData = (map[next]
            ?: throw ConcurrentModificationException("Hash code of an element ($next) has changed after it was added to the persistent set."))
                as OrderedSetNode
        next = elementData.next()

        return response
    }
}
