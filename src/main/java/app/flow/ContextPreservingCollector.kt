/*
 * Flow collector that emits each value through withContextUndispatched, passing the given context,
 * a state computed once from that context at construction, and a reused block that forwards to the
 * wrapped collector.
 */
package app.flow

import hd.K_2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

internal class ContextPreservingCollector(
    private val collector: FlowCollector<Any?>,
    private val context: CoroutineContext
) : FlowCollector<Any?> {

    private val threadState = K_2.g(context)
    private val block: suspend (Any?) -> Unit = { value ->
        collector.emit(value)
    }

    override suspend fun emit(value: Any?) {
        return withContextUndispatched(context, value, threadState, block)
    }
}
