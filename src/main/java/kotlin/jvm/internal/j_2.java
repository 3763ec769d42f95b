package kotlin.jvm.internal;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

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

    /** The boolean the theme holds for the attribute, or the default when it holds none. */
    public static boolean X(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
