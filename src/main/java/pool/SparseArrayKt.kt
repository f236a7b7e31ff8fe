/*
 * Lets a for loop walk a SparseArray's values in index order; keys are not exposed.
 */
package pool

import android.util.SparseArray

operator fun SparseArray<*>.iterator(): Iterator<Any?> {
    class SparseArrayIterator : Iterator<Any?> {
        private var index = 0

        override fun hasNext(): Boolean = index < size()
        override fun next(): Any? = valueAt(index++)
    }

    return SparseArrayIterator()
}
