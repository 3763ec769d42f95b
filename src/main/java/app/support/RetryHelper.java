/*
 * Starts a paced progress run. retryLaunch fixes a total delay and a step count, drawing each at
 * random from its default range when the matching mask bit is set, and fills in defaulted
 * callbacks. When the count lies in 1..99, it calls onStart, resets retryCount, replaces retryJob,
 * and launches ProgressContinuation with the per-step delay and percent. retryJob is added to the
 * Main-dispatcher scope, so cancelling it cancels that run. CallbackContinuation reads retryCount.
 */
package app.support;

import androidx.lifecycle.s0_2;

import app.ads.ActionProvider;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import launcher.CoroutineLauncherKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class RetryHelper {
    /**
     * Random step counts are drawn from 30 to 60 inclusive.
     */
    public static final IntRange defaultCountRange;
    /**
     * Random total delays are drawn from 2000 to 6000 inclusive.
     */
    public static final LongRange defaultDelayRange;
    /**
     * A count outside 1..99 makes retryLaunch do nothing.
     */
    public static final IntRange defaultRetryRange;
    public static int retryCount;
    public static CompletableJob retryJob;

    static {
        LongRange longRange = new LongRange(2000L, 6000L);
        defaultDelayRange = longRange;
        defaultCountRange = new IntRange(30, 60);
        defaultRetryRange = new IntRange(1, 99);
        retryJob = JobKt.Job(null);
    }

    // each set bit in mask replaces the matching argument with its default
    public static void retryLaunch(long delay, int count, Function0 onStart, Function1 callback, Function0 onRetry, int mask) {
        if ((mask & 1) != 0) {
            Random delayRandom = Random.Default;
            LongRange delayRange = defaultDelayRange;
            Intrinsics.checkNotNullParameter(delayRange, "<this>");
            Intrinsics.checkNotNullParameter(delayRandom, "random");
            try {
                // An empty range would throw IllegalArgumentException, which is rethrown as
                // NoSuchElementException. The fixed default ranges are never empty.
                delay = RandomKt.nextLong(delayRandom, delayRange);
            }
            catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
        }
        // Bit 2 draws the count from the default range.
        if ((mask & 2) != 0) {
            Intrinsics.checkNotNullParameter(defaultCountRange, "<this>");
            Random defaultRandom = Random.Default;
            Intrinsics.checkNotNullParameter(defaultRandom, "random");
            try {
                count = RandomKt.nextInt(defaultRandom, defaultCountRange);
            }
            catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
        }
        // Bits 4, 8 and 16 replace onStart, callback and onRetry with their defaults.
        if ((4 & mask) != 0) {
            onStart = ActionProvider.DEFAULT_ON_START;
        }
        if ((8 & mask) != 0) {
            callback = s0_2.y;
        }
        if ((mask & 16) != 0) {
            onRetry = ActionProvider.DEFAULT_ON_RETRY;
        }

        Intrinsics.checkNotNullParameter(onStart, "onStart");
        IntProgression retryRange = defaultRetryRange;
        // The 1..99 guard also keeps count nonzero for the divisions below. Outside the range, not
        // even onStart runs.
        if (count <= retryRange.getLast() && retryRange.getFirst() <= count) {
            onStart.invoke();
            retryCount = 0;
            // Each launch gets a fresh job, so cancelling retryJob reaches only the latest run.
            retryJob = JobKt.Job(null);
            // Integer division. Example: delay 6000 with count 40 gives stepDelay 150, and 100 /
            // 40 gives stepPercent 2.
            long stepDelay = delay / count;
            int stepPercent = 100 / count;
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineLauncherKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(retryJob)), Dispatchers.getIO(),
                    new ProgressContinuation(stepDelay, stepPercent, callback, onRetry, null), 2);
        }

    }
}
