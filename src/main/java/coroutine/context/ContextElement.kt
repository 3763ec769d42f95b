package coroutine.context

/**
 * A context of one element, found under its own key.
 */
interface ContextElement : CoroutineContext {
    val key: ContextKey<*>
}
