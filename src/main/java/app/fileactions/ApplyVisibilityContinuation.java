/*
 * A coroutine body that sets a view group's visibility on the main dispatcher.
 * ViewVisibilityKt.setViewVisibility launches it through a lifecycle owner's scope when it is
 * called off the main thread. When showing, it keeps only the last child and switches the height
 * to WRAP_CONTENT. Hiding only sets GONE and keeps every child.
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
 * Continuation for applying visibility change to view
 */
public final class ApplyVisibilityContinuation extends SuspendLambda implements SuspendAction {
    public final boolean visible;
    public final ViewGroup viewGroup;

    public ApplyVisibilityContinuation(Continuation continuation, ViewGroup viewGroup, boolean visible) {
        // 2 is the arity of the (scope, continuation) lambda that the coroutine machinery calls.
        super(2, continuation);
        this.viewGroup = viewGroup;
        this.visible = visible;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyVisibilityContinuation(continuation, viewGroup, visible);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with the same view and flag and runs it right away with Unit as
        // the resume value.
        return ((ApplyVisibilityContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);

        // When shown, keep only the last child and let the height wrap it
        viewGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (viewGroup.getChildCount() >= 1 && visible) {
            // Example: with three children, removeCount is 2. Removing index 0 twice leaves only
            // the child that was added last.
            int removeCount = viewGroup.getChildCount() - 1;
            for (int i = 0; i < removeCount; i++) {
                viewGroup.removeViewAt(0);
            }
            if (viewGroup.getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                viewGroup.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Setting the same params object again makes the new height take effect.
                viewGroup.setLayoutParams(viewGroup.getLayoutParams());
            }
        }

        return Unit.INSTANCE;
    }
}
