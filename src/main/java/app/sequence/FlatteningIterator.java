package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator of generateSequence: the first item comes from the seed function, each next one from
 * the next function applied to the previous item, and a null item ends the sequence.
 */
public final class FlatteningIterator implements Iterator, KMappedMarker {

    public final TransformingSequence parent;
    public Object nextItem;
    /**
     * -2 means the seed is not read yet, -1 the next item is not computed yet, 0 the sequence
     * ended, and 1 nextItem holds the next item.
     */
    public int state = -2;

    public FlatteningIterator(TransformingSequence parent) {
        this.parent = parent;
    }

    public final void calcNext() {
        this.nextItem = this.state == -2 ? ((Function0) this.parent.sequence).invoke() : this.parent.transform.invoke(this.nextItem);
        this.state = this.nextItem == null ? 0 : 1;
    }

    public final Object next() {
        if (this.state < 0) {
            calcNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        // nextItem stays, as the next function reads it for the following item.
        this.state = -1;
        return this.nextItem;
    }

    public final boolean hasNext() {
        if (this.state < 0) {
            calcNext();
        }
        return this.state == 1;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
