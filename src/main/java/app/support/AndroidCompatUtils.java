/*
 * Static one-line wrappers over platform calls: locale list equality, the ICU UTC time zone, and a
 * spliterator over a collection with a fixed set of characteristic flags.
 */
package app.support;

import android.icu.util.TimeZone;
import android.os.LocaleList;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class AndroidCompatUtils {
    public static boolean localeListEquals(Object list, LocaleList localeList) {
        // equals is called on localeList, so a null localeList throws while a null list just gives
        // false.
        return localeList.equals(list);
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Spliterator collectionSpliterator(Collection collection) {
        // The library adds the sized flags and takes its size from the collection itself.
        return Spliterators.spliterator(collection, 1296);
    }
}
