package app.support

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
            withContext(Dispatchers.Main) {
                CallbackContinuation(callback)
            }
        } while (RetryHelper.retryCount < 100 && kotlinx.coroutines.delay(delay) != null)
    }

    withContext(Dispatchers.Main) {
        InvokeContinuation(cb)
    }
}
