/*
 * Hides a view group from inside a coroutine by setting it to GONE, with no change to its children
 * or layout params. It matches HideViewContinuation step for step. create copies the captured view
 * group into a new instance, and invoke builds one and runs it immediately with Unit.
 */
package app.fileactions;

import android.view.View;
import android.view.ViewGroup;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.SuspendAction;

/**
 * Continuation for hiding a view group
 */
public final class HideViewContinuationCopy extends SuspendLambda implements SuspendAction {
    public final ViewGroup viewGroup;

    public HideViewContinuationCopy(Continuation continuation, ViewGroup viewGroup) {
        super(2, continuation);
        this.viewGroup = viewGroup;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideViewContinuationCopy(continuation, viewGroup);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body does not use it.
        return ((HideViewContinuationCopy) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume before the view is touched.
        ResultKt.throwOnFailure(obj);

        // Hide the view
        viewGroup.setVisibility(View.GONE);

        return Unit.INSTANCE;
    }
}
