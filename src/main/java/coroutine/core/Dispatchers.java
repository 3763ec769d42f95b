package coroutine.core;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The shared dispatchers: a for CPU work, b for blocking IO.
 */
public final class Dispatchers {
    public static final CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();
    public static final CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();
}
