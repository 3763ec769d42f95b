package coroutine.core;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;
import kotlin.random.RandomKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import random.RandomSource;

/**
 * Kotlin runtime helpers the compiled lambdas and RetryHelper call.
 */
public final class Coroutines {
    /** Throws the exception a failed result holds. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A random long in the range; an empty range throws IllegalArgumentException. */
    public static long randomLong(RandomSource random, LongRange range) {
        return RandomKt.nextLong(random, range);
    }

    /** A random int in the range; an empty range throws IllegalArgumentException. */
    public static int randomInt(RandomSource random, IntRange range) {
        return RandomKt.nextInt(random, range);
    }

    /** A scope over the context, with a Job added when it has none. */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
