/*
 * Invokes a callback when an activity of the same class as the last one started is started again
 * at least minIntervalMs after that class was paused or destroyed. onActivityPaused and
 * onActivityDestroyed stamp lastTimestamp only for the tracked class name. onActivityStarted
 * measures the gap since that stamp and either fires the callback or makes the started class the
 * tracked one with the stamp cleared. The other callbacks only check their arguments.
 */
package app.fileactions;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.ActivityCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResumeTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Receives the started Activity as its single argument.
     */
    public final Function1 callback;
    public final int minIntervalMs;
    /**
     * Wall-clock millis of the last pause or destroy of the tracked class, or 0 after a new class
     * is tracked.
     */
    public long lastTimestamp;

    /**
     * Null until the first start, so the first start never matches and only sets the tracked name.
     */
    public String lastActivityName;

    public ActivityResumeTracker(ActivityCallback callback) {
        this.callback = callback;
        this.minIntervalMs = 1000;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        if (Intrinsics.areEqual(
                this.lastActivityName,
                activity.getClass().getName()
        )) {
            this.lastTimestamp = System.currentTimeMillis();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        if (Intrinsics.areEqual(
                this.lastActivityName,
                activity.getClass().getName()
        )) {
            this.lastTimestamp = System.currentTimeMillis();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String activityName = activity.getClass().getName();
        activity.getResources().getConfiguration().hashCode();

        // Example: paused at 10,000 and started at 11,500 gives 1,500, which passes; started at
        // 10,400 gives 400, which fails. With lastTimestamp at 0 the gap equals the current time,
        // so it passes.
        long debounceElapsed = System.currentTimeMillis() - this.lastTimestamp;

        boolean sameActivity = Intrinsics.areEqual(
                this.lastActivityName,
                activityName
        );

        // The same activity started again at least minIntervalMs after it was paused or destroyed
        if (sameActivity && debounceElapsed >= this.minIntervalMs) {
            this.callback.invoke(activity);
            return;
        }
        // The callback path returns above, so the tracked name and stamp are left as they were
        // after a callback.
        this.lastActivityName = activityName;
        this.lastTimestamp = 0;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");

    }
}
