package kotlinx.coroutines.internal;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class l_2 {

    /** The main-thread dispatcher. */
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
