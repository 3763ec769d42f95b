/*
 * Drains a sequence's iterator into a list.
 */
package app.sequence;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequencesKt extends SequenceUtils {

    public static final List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            Object next = it.next();
            arrayList.add(next);
        }
        // Kotlin may replace an empty or one-item result with a compact read-only list.
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }

}
