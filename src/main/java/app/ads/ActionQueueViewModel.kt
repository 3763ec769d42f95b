/*
 * Keeps a queue of pending actions and a counter state flow. enqueue wraps each action in
 * OnceSuspendLambda with its own fresh AtomicBoolean and bumps the counter. bind launches
 * FragmentAdHandler on the fragment's lifecycle scope on the main dispatcher, with a callback that
 * runs the next queued action.
 */
package app.ads

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.fileactions.OnceSuspendLambda
import app.support.FragmentAdHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

abstract class ActionQueueViewModel : ViewModel() {
    val pendingActions = ArrayList<Any>()
    val state = MutableStateFlow(0)

    fun bind(fragment: Fragment) {
        val onChange: suspend (Any?) -> Unit = { runNextAction(fragment) }
        val flow = state
        fragment.lifecycleScope.launch(Dispatchers.Main) { FragmentAdHandler(fragment, flow, onChange) }
    }

    fun enqueue(action: (Any?, Any?) -> Any?) {
        val consumed = AtomicBoolean(false)
        pendingActions.add(OnceSuspendLambda(consumed, action, null))
        val mutableStateFlow = state
        // Incrementing always produces a new value, so collectors of the state flow see a change
        // for every enqueue.
        mutableStateFlow.value = mutableStateFlow.value + 1
    }
}
