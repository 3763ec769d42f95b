/*
 * Stores a context as a left-leaning chain: each node adds one element to a left part, and that
 * chain ends in a plain element. Lookups walk from the newest element leftward. Removal rebuilds
 * only the nodes in front of the removed key. Fold visits the oldest element first. Equality first
 * compares element counts, then looks up each element of this chain in the other context by key.
 */
package coroutine.context

import core.ContextSupport
import java.io.Serializable

class CombinedContext(
    val element: ContextElement,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedContext) {
            return false
        }
        // Both contexts must hold the same number of elements
        var otherSize = 2
        var otherCur: CombinedContext = other
        while (true) {
            otherCur = otherCur.left as? CombinedContext ?: break
            otherSize++
        }
        var thisSize = 2
        var thisCur: CombinedContext = this
        while (true) {
            thisCur = thisCur.left as? CombinedContext ?: break
            thisSize++
        }
        if (otherSize != thisSize) {
            return false
        }
        // Every element of this context must be present in the other one
        var cur: CombinedContext = this
        while (true) {
            val item = cur.element
            if (other[item.key] != item) {
                return false
            }
            val next = cur.left
            if (next !is CombinedContext) {
                // A tail that is not a combined node is taken as the last element. The cast throws
                // if it is anything else.
                next as ContextElement
                return other[next.key] == next
            }
            cur = next
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun get(key: ContextKey<*>): ContextElement? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left part means the key was absent, so this node is reused as it is. An
            // empty left part collapses to the bare element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext.INSTANCE -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R{
        return operation(left.fold(initial, operation), element)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return ContextSupport.plus(this, context)
    }

    override fun toString(): String {
        return "[" + fold("", FoldOperation.toStringFolder) + "]"
    }
}
