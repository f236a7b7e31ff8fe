/*
 * Records, for each thread-context element, the state it returned when installed; restore hands
 * each state back to its element in reverse append order.
 */
package mivara

import kotlinx.coroutines.ThreadContextElement as ContextElement
import kotlin.coroutines.CoroutineContext

internal class ContextSnapshot(val context: CoroutineContext, size: Int) {
    private val values = arrayOfNulls<Any>(size)
    private val elements = arrayOfNulls<ContextElement<Any?>>(size)

    private var index = 0

    fun append(element: ContextElement<Any?>, o: Any?) {
        values[index] = o
        elements[index++] = element
    }

    fun restore(context: CoroutineContext) {
        // Walks from the array's full length, so all size slots must be appended before restore,
        // or the !! throws.
        var i = elements.size - 1
        if (i < 0) return
        // Restore in reverse order of setup
        while (true) {
            val element = elements[i]!!
            element.restoreThreadContext(context, values[i])
            if (i-- <= 0) return
        }
    }
}
