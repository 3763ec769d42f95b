package app.fileactions;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;

import launcher.CoroutineLauncherKt;

import r3.ColorUtilsHolder;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * ActivityOverlayManager: attaches a full-size overlay view to a tracked activity
 * and attaches it again when an activity of the same class is created.
 */
public final class ActivityOverlayManager implements Application.ActivityLifecycleCallbacks {

    /** View id of the overlay. */
    public final int ownerId;

    /** Class name of the tracked activity. */
    public String activityName;
    /** Activity the overlay was last attached to. */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);

    public ActivityOverlayManager() {
        // The id comes from the class name, so every manager instance uses the same overlay id.
        // Two managers' overlays in one activity would share it.
        this.ownerId = ActivityOverlayManager.class.getName().hashCode();
    }

    /**
     * Registers the overlay manager with the given activity and registers
     * it as a lifecycle callback listener.
     *
     * @param activity Activity to bind overlay management to.
     */
    public final void register(Activity activity) {
        // The overlay is attached before activityName is set, so only activities of this class
        // created after this call get one again through onActivityCreated.
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Ensure overlay is attached
        ensureOverlay(activity);

        // Register callback explicitly (if not already added)
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        // The unregister just before this keeps repeated register calls from adding this callback
        // twice, which would double every lifecycle event.
        activity.getApplication().registerActivityLifecycleCallbacks(this);

        // Track this as our tracked activity
        this.activityName = activity.getClass().getName();
    }

    /** Attaches the overlay, on the main thread. */
    public final void ensureOverlay(Activity act) {
        // There are three paths: inline on the main looper, launched in the activity's lifecycle
        // scope when it has one, otherwise in a new scope. Every call adds another overlay, so
        // calling twice for one activity stacks two with the same id.
        boolean isMainThread = Intrinsics.areEqual(
                Looper.myLooper(),
                Looper.getMainLooper()
        );
        boolean isLifecycle = act instanceof LifecycleOwner;

        if (isMainThread) {
            attachOverlay(this, new WeakReference<>(act));
        } else if (isLifecycle) {
            CoroutineLauncherKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(
                            (LifecycleOwner) act
                    ),
                    Dispatchers.getMain(),
                    new AttachOverlayContinuation(null, this, act),
                    2
            );
        } else {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            CoroutineLauncherKt.launch(
                    scope,
                    null,
                    new AttachOverlayContinuationCopy(null, this, act),
                    3
            );
        }
    }

    public static void attachOverlay(
            ActivityOverlayManager owner,
            WeakReference<Activity> activityRef
    ) {
        // The field is replaced on every attach, even when the referent is already cleared, so it
        // always refers to the latest target.
        owner.activityRef = new WeakReference<Activity>(activityRef.get());

        Activity strongRef = activityRef.get();
        if (strongRef != null) {
            // addContentView with MATCH_PARENT on both axes makes the overlay cover the whole
            // content area, drawn above the existing content.
            FrameLayout newOverlay = new FrameLayout(strongRef);
            newOverlay.setId(owner.ownerId);
            strongRef.addContentView(
                    newOverlay,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            // The background is set only on API 23 and later; below that the overlay keeps no
            // background.
            if (Build.VERSION.SDK_INT >= 23) {
                newOverlay.setBackgroundColor(
                        ColorUtilsHolder.resolveBackgroundColor(strongRef)
                );
            }
        }
    }

    /**
     * Removes overlay from its parent and unregisters lifecycle callbacks.
     *
     * @param activity Activity where overlay should be removed.
     */
    public final void removeOverlay(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Falls back to the argument when the tracked activity was collected or never attached.
        Activity act = this.activityRef.get();
        if (act == null) {
            act = activity;
        }

        // Callbacks are unregistered before the early returns, so reattaching on new activities
        // stops even when no overlay is found.
        act.getApplication()
                .unregisterActivityLifecycleCallbacks(this);
        // Proceed only if overlay exists
        FrameLayout overlay = (FrameLayout)
                act.findViewById(this.ownerId);

        if (overlay == null) {
            return;
        }
        // An overlay that is not under a ViewGroup has nothing to be removed from, so the method
        // returns.
        ViewParent parent = overlay.getParent();
        ViewGroup parentView = parent instanceof ViewGroup
                ? (ViewGroup) parent : null;

        if (parentView == null) {
            return;
        }

        LifecycleOwner lifeActivity = act instanceof LifecycleOwner
                ? (LifecycleOwner) act : null;
        boolean isMainThread = Intrinsics.areEqual(
                Looper.myLooper(),
                Looper.getMainLooper()
        );
        // Off the main thread, removal is launched and happens after this method returns.
        if (isMainThread) {
            parentView.removeView(overlay);
        } else if (lifeActivity != null) {
            CoroutineLauncherKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(
                            lifeActivity
                    ),
                    Dispatchers.getMain(),
                    new RemoveOverlayContinuation(null, parentView, overlay),
                    2
            );
        } else {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            CoroutineLauncherKt.launch(scope, null, new RemoveOverlayContinuationCopy(null, parentView, overlay), 3);
        }
    }

    /** Covers the activity with the overlay while an ad shows. */
    public final void show(Activity activity) {
        register(activity);
    }

    /** Removes the overlay once the ad is done. */
    public final void hide(Activity activity) {
        removeOverlay(activity);
    }

    /**
     * Reattaches only for a newly created activity whose class name matches the one stored by
     * register, such as a recreated instance.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Intrinsics.areEqual(
                activity.getClass().getName(),
                this.activityName
        )) {
            // Posted, so it runs after onCreate has set the content view, which would drop the overlay.
            new Handler(Looper.getMainLooper()).post(() -> ensureOverlay(activity));
        }
    }

    /**
     * This and the remaining callbacks only pass their arguments to Intrinsics.checkNotNullParameter.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
