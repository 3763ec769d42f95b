package collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A read-only collection view of an array.
 */
public final class ArrayAsCollection extends AbstractCollection {

    public final Object[] values;
    public final boolean isVarargs;

    public ArrayAsCollection(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    public final int size() {
        return this.values.length;
    }

    public final Iterator iterator() {
        return Arrays.asList(this.values).iterator();
    }

    /** A vararg Object[] is handed out as it is; any other array is copied into an Object[]. */
    public final Object[] toArray() {
        Object[] values = this.values;
        return (this.isVarargs && values.getClass() == Object[].class) ? values : Arrays.copyOf(values, values.length, Object[].class);
    }
}
