package p3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import launcher.CoroutineLauncherKt;

/**
 * Kotlin's launch under the name that CallbackHandler's purchase callback calls it by.
 */
public final class h_2 {
    /** Launches block in scope; mask as in CoroutineLauncherKt.launch. */
    public static Job C(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineLauncherKt.launch(scope, context, block, mask);
    }
}
