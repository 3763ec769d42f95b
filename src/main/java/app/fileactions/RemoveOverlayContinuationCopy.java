/*
 * The same removal as RemoveOverlayContinuation. ActivityOverlayManager.removeOverlay launches
 * this one on a newly created main-dispatcher scope when it runs off the main thread and the
 * activity is not a LifecycleOwner. It removes the captured overlay from the parent captured at
 * launch. create and invoke clone the pair of views and run the clone immediately.
 */
package app.fileactions;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.SuspendAction;

public final class RemoveOverlayContinuationCopy extends SuspendLambda implements SuspendAction {
    public final FrameLayout overlay;
    /**
     * Parent as found when the removal was requested.
     */
    public final ViewGroup viewGroup;

    public RemoveOverlayContinuationCopy(Continuation continuation, ViewGroup viewGroup, FrameLayout frameLayout) {
        super(2, continuation);
        this.viewGroup = viewGroup;
        this.overlay = frameLayout;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveOverlayContinuationCopy(continuation, viewGroup, overlay);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance with the same views and runs it with Unit as the resume value.
        return ((RemoveOverlayContinuationCopy) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown before any view is removed.
        ResultKt.throwOnFailure(obj);
        viewGroup.removeView(overlay);
        return Unit.INSTANCE;
    }
}
