package kotlinx.coroutines.internal;

/**
 * Per-thread state that a context fold passes on; no element here creates one.
 */
public final class t_2 {
}
