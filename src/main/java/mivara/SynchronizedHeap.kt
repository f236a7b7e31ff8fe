package mivara

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// Binary min-heap of nodes; each node keeps its own position and owning heap.
open class SynchronizedHeap<T> where T : HeapNode, T : Comparable<T> {
    @Volatile
    private var `_size$volatile`: Int = 0
    private var nodes: Array<T?>? = null

    var size: Int
        get() = sizeUpdater.get(this)
        private set(value) {
            sizeUpdater.set(this, value)
        }

    val isEmpty: Boolean
        get() = size == 0

    @Suppress("UNCHECKED_CAST")
    private fun realloc(): Array<T?> {
        val current = nodes
        if (current == null) {
            val created = arrayOfNulls<HeapNode>(4) as Array<T?>
            nodes = created
            return created
        }
        if (size >= current.size) {
            // Capacity doubles when full, starting from 4: 4, 8, 16.
            val grown = current.copyOf(size * 2)
            nodes = grown
            return grown
        }
        return current
    }

    // Moves the node at start down while a child is smaller
    private fun siftDownFrom(start: Int) {
        var i = start
        while (true) {
            // The children of i sit at 2i+1 and 2i+2; i=1 has children 3 and 4.
            var j = 2 * i + 1
            if (j >= size) return
            val a = nodes!!
            if (j + 1 < size && a[j + 1]!! < a[j]!!) j++
            if (a[i]!! <= a[j]!!) return
            swap(i, j)
            i = j
        }
    }

    // Moves the node at start up while its parent is greater
    private fun siftUpFrom(start: Int) {
        var i = start
        while (i > 0) {
            val a = nodes!!
            // The parent of i is (i-1)/2; index 4 has parent 1.
            val j = (i - 1) / 2
            if (a[j]!! <= a[i]!!) return
            swap(i, j)
            i = j
        }
    }

    private fun swap(i: Int, j: Int) {
        val a = nodes!!
        val nodeJ = a[j]!!
        val nodeI = a[i]!!
        a[i] = nodeJ
        a[j] = nodeI
        // Each node's index must match its slot, because remove finds the node by its index.
        nodeJ.index = i
        nodeI.index = j
    }

    /**
     * Like peek and remove, add takes the lock on the heap; first and removeAt take none.
     */
    fun add(node: T): Unit = synchronized(this) {
        node.heap = this
        val a = realloc()
        val i = size++
        a[i] = node
        node.index = i
        siftUpFrom(i)
    }

    fun first(): T? = nodes?.get(0)

    fun peek(): T? = synchronized(this) { first() }

    fun remove(node: T): Boolean = synchronized(this) {
        if (node.heap == null) {
            false
        } else {
            removeAt(node.index)
            true
        }
    }

    fun removeAt(index: Int): T {
        val a = nodes!!
        size--
        if (index < size) {
            swap(index, size)
            val j = (index - 1) / 2
            // The last node moved into the gap may be smaller than its new parent, so it sifts up;
            // otherwise it sifts down.
            if (index > 0 && a[index]!! < a[j]!!) {
                swap(index, j)
                siftUpFrom(j)
            } else {
                siftDownFrom(index)
            }
        }
        val result = a[size]!!
        // Detaching the node makes a later remove of it return false.
        result.heap = null
        result.index = -1
        a[size] = null
        return result
    }

    fun removeFirstOrNull(): T? = synchronized(this) {
        if (size > 0) removeAt(0) else null
    }

    private companion object {
        // The size field is looked up by name
        private val sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(SynchronizedHeap::class.java, "_size\$volatile")
    }
}
