package app.support

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CounterLoop(delay: Long, count: Int, callback: (Int) -> Unit, cb: () -> Unit) {
    // If the counter is already at 100 or more, only cb runs.
    if (RetryHelper.retryCount < 100) {
        kotlinx.coroutines.delay(delay)

        // delay always returns, so the loop only ends once the counter reaches 100
        do {
            // Starting from 0 with count 25, callback runs four times, at 25, 50, 75 and 100.
            RetryHelper.retryCount += count
            withContext(Dispatchers.Main,
                CallbackContinuation({ callback(it as Int) }, null) as suspend CoroutineScope.() -> Unit
            )
        } while (RetryHelper.retryCount < 100 && kotlinx.coroutines.delay(delay) != null)
    }

    withContext(Dispatchers.Main, InvokeContinuation({ cb() }, null) as suspend CoroutineScope.() -> Unit)
}

/** The progress run RetryHelper launches: CounterLoop with its step delay, step, callback and end action. */
class ProgressContinuation(
    private val delay: Long,
    private val count: Int,
    private val callback: (Any?) -> Any?,
    private val onDone: () -> Any?,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CounterLoop(delay, count, { callback(it) }, { onDone() })
}
