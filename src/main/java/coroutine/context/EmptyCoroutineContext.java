/*
 * Context holding no elements. Lookups find nothing, removing a key returns the same empty
 * context, and folding returns the initial value without calling the operation. Merging returns
 * the other context unchanged.
 */
package coroutine.context;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext
    implements CoroutineContext, Serializable
{
    /**
     * One shared instance serves every use, since the class has no instance state that could
     * differ between copies.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final int hashCode()
    {
        // Every empty context is equal in content, so a fixed hash of zero is enough.
        return 0;
    }

    @Override
    public final ContextElement get(ContextKey key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation)
    {
        return initial;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding any context to the empty one gives back that context itself, so the empty context
        // is the identity for plus.
        return context;
    }

    @Override
    public final String toString()
    {
        return "EmptyCoroutineContext";
    }
}
