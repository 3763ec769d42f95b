/*
 * Invoking it enqueues the fragment callback on the view model as a FragmentAction, using kind 1
 * when kind is 0 and kind 2 otherwise.
 */
package app.ads

import androidx.fragment.app.Fragment

class DeferredAction(
    private val viewModel: ActionQueueViewModel,
    private val callback: (Fragment) -> Unit,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.enqueue(FragmentAction(1, callback))
            else -> viewModel.enqueue(FragmentAction(2, callback))
        }
    }
}
