/*
 * Declares a set of context elements that can be looked up by key, have a key removed, be folded
 * over, and be merged with another context.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext
{
   ContextElement get (ContextKey key);

   CoroutineContext minusKey (ContextKey key);

   <R> R fold (R initial, Function2<? super R, ? super ContextElement, ? extends R> operation);

   CoroutineContext plus (CoroutineContext context);
}
