package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive

/**
 * The scope mod downloads run in. Leaving the mod screen cancels it; the next download gets a new one.
 */
object Downloads {
    private var current = CoroutineScope(Dispatchers.IO)

    val scope: CoroutineScope
        get() {
            if (!current.isActive) current = CoroutineScope(Dispatchers.IO)
            return current
        }
}
