package app.support

import common.ClickDebounce
import kotlinx.coroutines.delay

suspend fun ResetFlagDelay() {
    // Clears busy 300 ms after the call, unless cancelled during the delay.
    delay(300)
    ClickDebounce.busy = false
}

/** Clears the click debounce flag after its delay (ResetFlagDelay). */
suspend fun startupAction() = ResetFlagDelay()
