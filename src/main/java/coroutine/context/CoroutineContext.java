package coroutine.context;

import functions.SuspendAction;

public interface CoroutineContext
{
   ContextElement get (ContextKey key);

   CoroutineContext minusKey (ContextKey key);

   /**
    * Combines the elements into an accumulator, starting from initial.
    */
   Object fold (Object initial, SuspendAction operation);

   CoroutineContext plus (CoroutineContext context);
}
