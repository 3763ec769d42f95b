/*
 * Shared sequence with no items. Its iterator is Kotlin's EmptyIterator, and generateSequence
 * returns it for a null seed.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements Sequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

}
