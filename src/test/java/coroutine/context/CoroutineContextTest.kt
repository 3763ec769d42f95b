/*
 * Tests the coroutine context chain built from AbstractElement keys. It checks plus, lookup,
 * minusKey, equality and fold, then a key derived through AbstractCoroutineKey and its cast
 * function. It also checks SafeContinuation for a resume before and after orThrow and for a failed
 * result.
 */
package coroutine.context

import core.Registry
import functions.ActivityStartedCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import results.FailureResult
import state.CoroutineState

class CoroutineContextTest {
    /**
     * A context element whose toString is its name, so a chain's toString shows the elements in
     * order.
     */
    class El(key: ContextKey<*>, val name: String) : AbstractElement(key) {
        override fun toString() = name
    }

    /**
     * Two distinct keys. Keys compare by identity, so a new anonymous key matches nothing.
     */
    private val ka = object : ContextKey<El> {}
    private val kb = object : ContextKey<El> {}
    private val a1 = El(ka, "a1")
    private val b1 = El(kb, "b1")

    @Test
    fun chainPlusGetMinusKeyFold() {
        val ab = a1.plus(b1)
        assertEquals("[a1, b1]", ab.toString())
        // Adding an element under a key already present drops the old one and appends the new one
        // at the end: [a1, b1] + a2 gives [b1, a2].
        assertEquals("[b1, a2]", ab.plus(El(ka, "a2")).toString())
        // An element under the interceptor key stays last even when elements are added after it.
        assertEquals("[a1, b1, icp]", El(Registry.interceptorKey, "icp").plus(a1).plus(b1).toString())
        assertSame(b1, ab[kb])
        assertSame(a1, ab.minusKey(kb))
        // Removing a key that is not present returns the same chain instance.
        assertSame(ab, ab.minusKey(object : ContextKey<El> {}))
        // Equality ignores order: b1 + a1 equals a1 + b1.
        assertEquals(b1.plus(a1), ab)
        // Fold visits each of the two elements once.
        assertEquals(2, ab.fold(0) { n, _ -> n + 1 })
    }

    @Test
    fun derivedKey() {
        val derived = object : AbstractCoroutineKey(ka, ActivityStartedCallback { if (it === b1) it else null }) {}
        // topmostKey follows base keys through both levels back to ka. cast applies the derived
        // key's function, so b1 passes and a1 gives null.
        val twice = object : AbstractCoroutineKey(derived, ActivityStartedCallback { it }) {}
        assertSame(ka, twice.topmostKey)
        assertSame(b1, derived.cast(b1))
        assertNull(derived.cast(a1))
    }

    @Test
    fun safeContinuation() {
        var got: Any? = null
        val delegate = object : Continuation {
            override fun getContext(): CoroutineContext = EmptyCoroutineContext.INSTANCE
            override fun resumeWith(result: Any?) { got = result }
        }
        // A resume before orThrow stores the value for orThrow to return. Any second resume
        // throws.
        val early = SafeContinuation(delegate)
        early.resumeWith("v")
        assertEquals("v", early.orThrow)
        assertThrows(IllegalStateException::class.java) { early.resumeWith("w") }
        val late = SafeContinuation(delegate)
        // orThrow before any resume gives COROUTINE_SUSPENDED, and the later resume goes straight
        // to the delegate.
        assertSame(CoroutineState.COROUTINE_SUSPENDED, late.orThrow)
        late.resumeWith("x")
        assertEquals("x", got)
        assertEquals("Already resumed", assertThrows(IllegalStateException::class.java) { late.resumeWith("y") }.message)
        val failed = SafeContinuation(delegate)
        failed.resumeWith(FailureResult(ArithmeticException()))
        // A FailureResult resume makes orThrow rethrow its exception.
        assertThrows(ArithmeticException::class.java) { failed.orThrow }
    }
}
