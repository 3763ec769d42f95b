/*
 * Pulls items lazily from the source sequence's iterator and computes at most one look-ahead item
 * at a time. hasNext and next share computeNext and the state field, so repeated hasNext calls do
 * not skip items, and next without hasNext still works.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kind 0 yields the items of a {@link FilteringSequence} that match its predicate;
 * kind 1 yields the items of a {@link TransformingSequence} while its predicate holds.
 */
public final class FilterIterator implements Iterator, KMappedMarker {
    /**
     * Look-ahead item, valid only while state is 1 and cleared when handed out.
     */
    public Object value;
    public final int kind;
    public final Sequence source;
    public final Iterator iterator;
    /**
     * -1 means not yet computed, 1 means value holds the next item, and 0 means iteration has
     * ended. 0 is final because only -1 triggers computeNext.
     */
    public int state;

    public FilterIterator(FilteringSequence filteringSequence) {
        this.kind = 0;
        this.source = filteringSequence;
        this.iterator = filteringSequence.sequence.iterator();
        this.state = -1;
    }

    public FilterIterator(TransformingSequence transformingSequence) {
        this.kind = 1;
        this.source = transformingSequence;
        this.iterator = ((Sequence) transformingSequence.sequence).iterator();
        this.state = -1;
    }

    /**
     * Advances the source to find the next item and records the outcome in state and value.
     */
    public final void computeNext() {
        int kind = this.kind;
        Sequence source = this.source;
        Iterator iterator = this.iterator;
        switch (kind) {
            case 0:
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    FilteringSequence filteringSequence = (FilteringSequence) source;
                    // An item is kept when the predicate result equals sendWhen. For example, with
                    // sendWhen false and a predicate testing evenness, the source 1, 2, 3 yields 1
                    // and 3.
                    if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.sendWhen) {
                        this.value = next;
                        this.state = 1;
                        return;
                    }
                }
                this.state = 0;
                return;
            default:
                // Reads only one item, and the first item failing the predicate ends iteration
                // even if the source has more. With predicate x < 3 and source 1, 2, 5, 1, this
                // yields 1 and 2.
                if (iterator.hasNext()) {
                    Object next2 = iterator.next();
                    if (((Boolean) ((TransformingSequence) source).transform.invoke(next2)).booleanValue()) {
                        this.state = 1;
                        this.value = next2;
                        return;
                    }
                }
                this.state = 0;
                return;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 0:
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 1) {
                    z = true;
                }
                return z;
            default:
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 1) {
                    z = true;
                }
                return z;
        }
    }

    /**
     * Throws NoSuchElementException once state is 0. Otherwise it returns the look-ahead item and
     * resets state to -1, so the following call computes afresh.
     */
    @Override // java.util.Iterator
    public final Object next() {
        switch (kind) {
            case 0:
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj = this.value;
                this.value = null;
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj2 = this.value;
                this.value = null;
                this.state = -1;
                return obj2;
        }
    }

    /**
     * Both kinds are read-only, so removal always throws.
     */
    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
