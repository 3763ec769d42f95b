package z1;

import android.database.Cursor;

import q1.b_2;

/**
 * The event store's helpers: the encoding its payloads use, and cursor mapping.
 */
public final class k_2 {
    public static final b_2 f = new b_2("proto");

    /** Maps the cursor with the function and closes the cursor afterwards. */
    public static Object z(Cursor cursor, i_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
