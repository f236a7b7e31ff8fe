/*
 * Installs and undoes a coroutine context's ContextElement entries around running on a thread.
 * updateThreadContext counts those elements by folding over the context. With none it returns
 * NO_THREAD_ELEMENTS, with one it updates that element and returns its state, and with several it
 * collects all states into a ContextSnapshot. restoreThreadContext takes that result and undoes it
 * by the same three cases.
 */
package mivara

import coroutinecore.ContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

internal object ThreadContext {
    @JvmField
    val NO_THREAD_ELEMENTS = ThreadSentinel("NO_THREAD_ELEMENTS")
    private val countFold = { o: Any?, element: Element ->
        countElements(o, element)
    }

    private val findFold: (ContextElement<Any?>?, Element) -> ContextElement<Any?>? = { w0, element ->
        findElement(w0, element)
    }

    private val setupFold: (ContextSnapshot, Element) -> ContextSnapshot = { q, element ->
        setupSnapshot(q, element)
    }

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) return
        if (oldState is ContextSnapshot) {
            oldState.restore(context)
            return
        }
        // A single element: find it in the context and let it restore its own state
        (context.fold(null, findFold) as ContextElement<Any?>).restoreThreadContext(context, oldState)
    }

    fun countThreadContextElements(context: CoroutineContext): Any {
        return context.fold(0, countFold)!!
    }

    fun updateThreadContext(context: CoroutineContext, oldState: Any?) : Any?{
        // A non-null oldState is a count or element worked out earlier, which skips the counting
        // fold.
        val countOrElement = oldState ?: countThreadContextElements(context)
        if (countOrElement === 0) return NO_THREAD_ELEMENTS
        if (countOrElement is Int) return context.fold(ContextSnapshot(context, countOrElement), setupFold)
        return (countOrElement as ContextElement<Any?>).updateThreadContext(context)
    }

    /**
     * The fold starts at 0. The first ContextElement turns 0 into that element itself; a second
     * sees a non-Int, treats it as 1 and gives 2; a third gives 3. Other elements pass the value
     * through unchanged.
     */
    private fun countElements(o: Any?, element: Element) = if (element is ContextElement<*>) {
        val counter = o as? Int ?: 1
        if (counter == 0) element else counter + 1
    } else {
        o
    }

    /**
     * Keeps the first ContextElement met in fold order and ignores later ones.
     */
    private fun findElement(w0: ContextElement<Any?>?, element: Element): ContextElement<Any?>? {
        if (w0 != null) return w0
        return element as? ContextElement<Any?>
    }

    private fun setupSnapshot(q: ContextSnapshot, element: Element): ContextSnapshot {
        if (element is ContextElement<*>) {
            val w0 = element as ContextElement<Any?>
            val state = w0.updateThreadContext(q.context)
            q.append(w0, state)
        }

        return q
    }
}
