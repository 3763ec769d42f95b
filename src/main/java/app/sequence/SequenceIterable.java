/*
 * Adapts a SequenceSource to Iterable so it works in for-each loops, and each iterator() call asks
 * the wrapped sequence for a new iterator.
 */
package app.sequence;

import iterables.SequenceSource;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, KMappedMarker {

    public final Sequence sequence;
    public SequenceIterable(SequenceSource sequenceSource) {
        this.sequence = sequenceSource;
    }

    public final Iterator iterator() {
        return this.sequence.iterator();
    }

}
