package e5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class a0_2 {
    /** The dispatcher for blocking IO. */
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
