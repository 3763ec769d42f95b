package coroutine.context

import core.ContextSupport
import kotlin.jvm.internal.j_2

/**
 * A single element acts as a one-item context, so folding runs the operation exactly once, on
 * itself.
 */
abstract class AbstractElement(final override val key: ContextKey<*>) : ContextElement {
    override fun get(key: ContextKey<*>): ContextElement?{
        return j_2.s(this, key)
    }

    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        return j_2.I(this, key)
    }

    final override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
        return operation(initial, this)
    }

    final override fun plus(context: CoroutineContext): CoroutineContext {
        return ContextSupport.plus(this, context)
    }
}
