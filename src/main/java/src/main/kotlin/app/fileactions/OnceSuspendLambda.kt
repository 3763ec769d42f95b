package app.fileactions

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
