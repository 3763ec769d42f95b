package core;

import coroutine.context.ContextKey;

public final class Registry {

    /** Key of the interceptor element, which plus keeps last in a context. */
    public static final ContextKey interceptorKey = new ContextKey() {
    };
}
