/*
 * The same attach step as AttachOverlayContinuation. ActivityOverlayManager.ensureOverlay launches
 * this one on a newly created main-dispatcher scope when it runs off the main thread and the
 * activity is not a LifecycleOwner. When run, it wraps the captured activity in a weak reference
 * and calls attachOverlay. That sets the owner's activityRef and adds the overlay with the owner's
 * id.
 */
package app.fileactions;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.SuspendAction;

import java.lang.ref.WeakReference;

public final class AttachOverlayContinuationCopy extends SuspendLambda implements SuspendAction {
    /**
     * Held strongly until the coroutine body runs.
     */
    public final Activity activity;
    public final ActivityOverlayManager owner;

    public AttachOverlayContinuationCopy(Continuation continuation, ActivityOverlayManager owner, Activity activity) {
        super(2, continuation);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AttachOverlayContinuationCopy(continuation, owner, activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh instance from the captured values and runs it at once with Unit.
        return ((AttachOverlayContinuationCopy) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // attachOverlay reads the activity back through get(). The field keeps it reachable, so
        // the overlay is added.
        WeakReference<Activity> weakRef = new WeakReference<>(activity);
        ActivityOverlayManager.attachOverlay(owner, weakRef);

        return Unit.INSTANCE;
    }
}
