package app.fileactions

import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicBoolean

suspend fun runOnce(
    runState: AtomicBoolean,
    action: suspend (Any?) -> Unit,
    input: Any?,
) {
    // Later calls throw before running the action, even if the first call failed.
    if (!runState.compareAndSet(false, true)) {
        throw Exception("Only once use permitted")
    }
    action.invoke(input)
}

/**
 * A queued screen action: run with the fragment it is handed (argument goes to the action as its
 * second value), at most once through runOnce.
 */
class OnceSuspendLambda(
    private val runState: AtomicBoolean,
    private val action: (Any?, Any?) -> Any?,
    private val argument: Any?,
) : suspend (Fragment) -> Unit {
    override suspend fun invoke(fragment: Fragment) {
        runOnce(runState, { action(it, argument) }, fragment)
    }
}
