package iterables;

import java.util.Collection;

public final class CollectionUtils {

    /** The size of a collection, else 10: a capacity for a list built from the iterable. */
    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
