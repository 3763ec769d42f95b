package coroutine.context;

import androidx.lifecycle.s0_2;

import functions.ActivityStartedCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key for elements that are looked up through a base key.
 */
public abstract class AbstractCoroutineKey implements ContextKey
{
   public final ActivityStartedCallback safeCast;
   public final ContextKey topmostKey;

   /**
    * Creates a key derived from the given [baseKey].
    *
    * @param baseKey       key that identifies the base element or itself.
    * @param safeCast cast applied to elements passed to {@link #cast}.
    */
   public AbstractCoroutineKey (ContextKey baseKey, ActivityStartedCallback safeCast)
   {
      Intrinsics.checkNotNullParameter(baseKey, "baseKey");
      this.safeCast = safeCast;
      // A derived base key passes on its own topmostKey, so a chain of derived keys always
      // resolves to the first key that is not an AbstractCoroutineKey.
      this.topmostKey = baseKey instanceof AbstractCoroutineKey ? ((AbstractCoroutineKey) baseKey).topmostKey : baseKey;
   }

   /**
    * Applies the safe cast to the given element.
    */
   public final ContextElement cast (ContextElement element)
   {
      Intrinsics.checkNotNullParameter(element, "element");
      return (ContextElement) safeCast.invoke(element);
   }
}
