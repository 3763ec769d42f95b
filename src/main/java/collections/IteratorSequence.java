package collections;

import app.sequence.Sequence;

import java.util.Iterator;

/**
 * Sequences made by lambdas sharing one class; kind 1 hands out the wrapped iterator itself.
 */
public final class IteratorSequence implements Sequence {

    public final int kind;
    public final Iterator iterator;

    public IteratorSequence(int kind, Iterator iterator) {
        this.kind = kind;
        this.iterator = iterator;
    }

    public final Iterator iterator() {
        return this.iterator;
    }
}
