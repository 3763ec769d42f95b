/*
 * Maps the items of a TransformingSequence lazily. Each next pulls one source item and returns the
 * transform's result, and hasNext defers to the source, so both iterators end together.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformingIterator implements Iterator, KMappedMarker {

    public final Iterator iterator;
    public final TransformingSequence parent;

    public TransformingIterator(TransformingSequence transform) {
        this.parent = transform;
        this.iterator = ((Sequence) transform.sequence).iterator();
    }

    public final Object next() {
        return this.parent.transform.invoke(this.iterator.next());
    }

    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
