package coroutine.context;

/**
 * Receives the result of a suspended computation, together with its context.
 */
public interface Continuation
{
   /**
    * Returns context of this continuation.
    */
   CoroutineContext getContext ();

   /**
    * Resumes this continuation with the given result.
    */
   void resumeWith (Object result);
}
