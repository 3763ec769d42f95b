/*
 * Lazily filters the items of a TransformingSequence through FilterIterator kind 0. Because
 * sendWhen is false, it keeps only the items for which the fixed predicate returns false.
 */
package app.sequence;

import androidx.lifecycle.s0_2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteringSequence implements Sequence {

    public final boolean sendWhen;
    public final Function1 predicate;
    public final Sequence sequence;

    public FilteringSequence(TransformingSequence predicate) {
        final s0_2 function = s0_2.u;
        this.sequence      = predicate;
        this.sendWhen      = false;
        this.predicate     = function;
    }

    public final Iterator iterator() {
        return new FilterIterator(this);
    }

}
