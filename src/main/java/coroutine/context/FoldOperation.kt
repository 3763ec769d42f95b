/*
 * One lambda class serves as several fold callbacks, choosing its behaviour by the kind number
 * fixed at construction. The companion holds one shared instance per kind. Kind 0 builds the
 * comma-separated text used by toString. Kinds 1 and 2 merge an element into an accumulated
 * context. Kinds 3 and 4 pass the accumulator through.
 */
package coroutine.context

import androidx.activity.h_2
import core.Registry
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.internal.t_2

class FoldOperation(val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, element: Any?): Any? {
        when (kind) {
            0 -> {
                val s = acc as String
                val item = element as ContextElement
                // For elements A then B, the accumulator goes from empty to "A" to "A, B".
                return if (s.isEmpty()) item.toString() else s + ", " + item
            }
            1, 2 -> {
                return combine(element as ContextElement, acc as CoroutineContext)
            }
            3 -> return acc as Boolean
            4 -> return acc
            5 -> {
                h_2.r(acc)
                return null
            }
            else -> return acc as t_2?
        }
    }

    fun combine(element: ContextElement, acc: CoroutineContext): CoroutineContext {
        // Kind 2 simply appends the element with plus. Only kind 1 does the key replacement and
        // reordering below.
        if (kind != 1) {
            return acc.plus(element)
        }
        // Drop any element with the same key before adding the new one
        val left = acc.minusKey(element.key)
        if (left === EmptyCoroutineContext.INSTANCE) {
            return element
        }
        // Normalize left part so that the interceptor element stays last
        val interceptor = left[Registry.interceptorKey]
        if (interceptor == null) {
            return CombinedContext(element, left)
        }
        val leftNoInterceptor = left.minusKey(Registry.interceptorKey)
        if (leftNoInterceptor === EmptyCoroutineContext.INSTANCE) {
            // With only the interceptor left, the interceptor becomes the outer node's element.
            // Lookups therefore reach it first, and fold visits it last.
            return CombinedContext(interceptor, element)
        }
        return CombinedContext(interceptor, CombinedContext(element, leftNoInterceptor))
    }

    companion object {
        @JvmField
        val toStringFolder: FoldOperation = FoldOperation(0)

        @JvmField
        val plusFolder : FoldOperation = FoldOperation(1)

        @JvmField
        val mergeFolder : FoldOperation = FoldOperation(2)

        @JvmField
        val containsFolder : FoldOperation = FoldOperation(3)

        @JvmField
        val identityFolder : FoldOperation = FoldOperation(4)

        @JvmField
        val nullFolder : FoldOperation = FoldOperation(5)

        @JvmField
        val copyFolder : FoldOperation = FoldOperation(6)
    }
}
