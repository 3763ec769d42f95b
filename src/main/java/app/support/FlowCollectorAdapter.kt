/*
 * Wraps a suspend function as a FlowCollector whose emit forwards each value to that function;
 * equality and hash follow the wrapped function.
 */
package app.support

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter<T>(private val function: suspend (Any?) -> Unit) : FlowCollector<T>, FunctionAdapter {
    override suspend fun emit(billingState: T) {
        function(billingState)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any collector that also exposes a function delegate is compared by that delegate.
        if (other !is FlowCollector<*> || other !is FunctionAdapter)
            return false

        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
