/*
 * Takes the first pending action off the view model's queue and runs it with the fragment. The
 * state counter is bumped only when an action actually ran.
 */
package app.ads

import androidx.fragment.app.Fragment

@Suppress("UNCHECKED_CAST")
internal suspend inline fun ActionQueueViewModel.runNextAction(fragment: Fragment) {
    val next = pendingActions.firstOrNull() as (suspend (Fragment) -> Unit)?
    if (next != null) pendingActions.removeAt(0)
    if (next != null) {
        next.invoke(fragment)
    }
    if (next != null) {
        val mutableStateFlow = state
        mutableStateFlow.value = mutableStateFlow.value + 1
    }
}
