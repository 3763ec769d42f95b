/*
 * Collects the flow, passing each emitted value to the suspend handler.
 */
package app.support

import kotlinx.coroutines.flow.Flow

suspend fun CollectFlow(currentFlow: Flow<Any?>, cacheHandler: suspend (Any?) -> Unit) {
    currentFlow.collect(
        FlowCollectorAdapter(cacheHandler)
    )
}
