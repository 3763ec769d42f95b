package state;

/**
 * Markers of a continuation's result: not decided yet, suspended, or already passed on.
 */
public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
