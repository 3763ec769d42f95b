package app.sequence;

/**
 * A lazily iterated sequence of items.
 */
public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
