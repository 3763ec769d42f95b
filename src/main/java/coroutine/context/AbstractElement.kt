/*
 * A single context element acts as a one-entry context. Lookups and removals match only its own
 * key, folding visits just this element, and plus defers to the shared combining routine.
 */
package coroutine.context

import core.ContextSupport

abstract class AbstractElement(final override val key: ContextKey<*>) : ContextElement {
    override fun get(key: ContextKey<*>): ContextElement?{
        return if (this.key == key) this else null
    }

    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        return if (this.key == key) EmptyCoroutineContext.INSTANCE else this
    }

    final override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
        return operation(initial, this)
    }

    final override fun plus(context: CoroutineContext): CoroutineContext {
        return ContextSupport.plus(this, context)
    }
}
