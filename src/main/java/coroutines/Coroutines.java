package coroutines;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Coroutines {

    /** An immutable list of the one element. */
    public static List listOfSingle(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** The shared empty list for no items, an immutable one-item list for one, else the list itself. */
    public static List optimizeReadOnlyList(List list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }
}
