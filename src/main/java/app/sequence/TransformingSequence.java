/*
 * Holds a source and a function and picks its iterator by kind. Kind 0 yields items while the
 * function returns true, kind 1 maps each item through it, and any other kind, including the
 * seed-and-next form built by generateSequence, uses FlatteningIterator.
 */
package app.sequence;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TransformingSequence implements Sequence {

    public final int kind;
    public final Object sequence;
    public final Function1 transform;

    /**
     * The seed form is fixed at kind 2, so iterator() takes the default branch.
     */
    public TransformingSequence(t0_2 seedValue, Function1 nextFunction) {
        this.kind = 2;
        this.sequence = seedValue;
        this.transform = nextFunction;
    }

    public TransformingSequence(Sequence sequence, Function1 predicate, int kind) {
        this.kind = kind;
        if (this.kind != 1) {
            this.sequence  = sequence;
            this.transform = predicate;
            return;
        }
        this.sequence  = sequence;
        this.transform = predicate;
    }

    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FilterIterator(this);
            case 1:
                return new TransformingIterator(this);
            default:
                return new FlatteningIterator(this);
        }
    }
}
