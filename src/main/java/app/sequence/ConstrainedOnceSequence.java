/*
 * Guards a wrapped sequence so that only one iteration of it ever starts, even when callers race
 * from different threads.
 */
package app.sequence;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands out the iterator of the wrapped sequence once; a second call throws.
 */
public final class ConstrainedOnceSequence implements Sequence {

    public final AtomicReference sequenceRef;

    public ConstrainedOnceSequence(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequenceRef = new AtomicReference(sequence);
    }

    public final Iterator iterator() {
        // Reading and clearing happen in one atomic step, so two racing calls cannot both see the
        // sequence: the loser reads null and throws.
        Sequence sequence = (Sequence) this.sequenceRef.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
