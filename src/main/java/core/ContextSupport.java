package core;

import kotlin.jvm.internal.Intrinsics;

import coroutine.context.CoroutineContext;
import coroutine.context.EmptyCoroutineContext;
import coroutine.context.FoldOperation;

public final class ContextSupport {

    /**
     * Adds the elements of context to self: an element replaces the one under the same key, and
     * the interceptor stays last.
     */
    public static CoroutineContext plus(CoroutineContext self, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context == EmptyCoroutineContext.INSTANCE ? self : (CoroutineContext) context.fold(self, FoldOperation.plusFolder);
    }
}
