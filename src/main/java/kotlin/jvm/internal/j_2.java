package kotlin.jvm.internal;

import coroutine.context.ContextElement;
import coroutine.context.ContextKey;
import coroutine.context.CoroutineContext;
import coroutine.context.EmptyCoroutineContext;

public final class j_2 {

    /** The element itself when it has the key, else null. */
    public static ContextElement s(ContextElement element, ContextKey key) {
        return element.getKey() == key ? element : null;
    }

    /** The empty context when the element has the key, else the element unchanged. */
    public static CoroutineContext I(ContextElement element, ContextKey key) {
        return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
    }
}
