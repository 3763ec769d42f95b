/*
 * Static helpers for arrays, sets and sequences with no instance state, reached by SequencesKt
 * through inheritance.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.t0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import collections.ArrayAsCollection;
import kotlin.collections.EmptyList;
import collections.IteratorSequence;

public abstract class SequenceUtils {

    /**
     * Returns a fixed-size list backed by the array, so set calls write through to the array and
     * add or remove throws.
     */
    public static final List asList2(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        List asList = Arrays.asList(objArr);
        Intrinsics.checkNotNullExpressionValue(asList, "asList(this)");
        return asList;
    }

    public static final Sequence asSequence(Iterator it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        IteratorSequence iteratorSequence = new IteratorSequence(1, it);
        Sequence sequence = iteratorSequence;
        // Wraps the iterator-backed sequence in ConstrainedOnceSequence unless it already is one.
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence(iteratorSequence);
    }

    public static final void copyInto(Object[] objArr, Object[] objArr2, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        Intrinsics.checkNotNullParameter(objArr2, "destination");
        // Copies source elements from index i2 up to but excluding i3 into the destination,
        // starting at i. For example, i=0, i2=1, i3=4 copies three elements into destination slots
        // 0 to 2.
        System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
    }

    /**
     * Bits of i4 select defaults: 2 sets the destination offset to 0, 4 sets the start to 0, and 8
     * sets the end to the source length. So i4 = 14 copies the whole source to index 0.
     */
    public static void copyIntoWithDefaults(Object[] objArr, Object[] objArr2, int i, int i2, int i3, int i4) {
        if ((i4 & 2) != 0) {
            i = 0;
        }
        int i5 = (i4 & 4) != 0 ? 0 : i2;
        if ((i4 & 8) != 0) {
            i3 = objArr.length;
        }
        copyInto(objArr, objArr2, i, i5, i3);
    }

    public static final Sequence generateSequence(Object obj, Function1 nextFunction) {
        // A null seed gives the empty sequence. Otherwise the seed and the next function go into a
        // kind 2 TransformingSequence.
        return obj == null ? EmptySequence.INSTANCE : new TransformingSequence(new t0_2(3, obj), nextFunction);
    }

    public static final LinkedHashSet plus(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // Copies into a new insertion-ordered set and leaves the input unchanged. If obj is
        // already present, the size stays the same.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    public static final void addAllTo(AbstractSet abstractSet, Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        for (Object obj : objArr) {
            abstractSet.add(obj);
        }
    }

    public static final List toArrayList(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        int length = objArr.length;
        // Zero items give the shared EmptyList, one gives listOf, and more give a new
        // ArrayList copy.
        return length != 0 ? length != 1 ? new ArrayList(new ArrayAsCollection(objArr, false)) : CollectionsKt.listOf(objArr[0]) : EmptyList.INSTANCE;
    }

    protected SequenceUtils() {
    }

}
