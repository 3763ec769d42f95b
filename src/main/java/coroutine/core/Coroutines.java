package coroutine.core;

import kotlin.ResultKt;

/**
 * Kotlin's result check under the name that AcknowledgePurchaseContinuation calls it by.
 */
public final class Coroutines {
    /** Throws the exception a failed result holds. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
