package coroutine.context;

/**
 * Identifies the context element of type E; keys are compared by identity.
 */
public interface ContextKey<E extends ContextElement> {
}
