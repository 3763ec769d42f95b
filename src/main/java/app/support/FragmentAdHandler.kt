/*
 * Collects the flow into the handler whenever the owner is STARTED, cancelling on stop and
 * restarting on the next start.
 */
package app.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun FragmentAdHandler(owner: LifecycleOwner, flow: Flow<Any?>, handler: suspend (Any?) -> Unit) {
    val currentLifecycle = owner.lifecycle

    // A destroyed owner returns at once without collecting.
    if (currentLifecycle.currentState == Lifecycle.State.DESTROYED)
        return

    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectFlow(flow, handler)
    }
}
