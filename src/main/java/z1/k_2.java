package z1;

import android.database.Cursor;

/**
 * The event store's cursor mapping.
 */
public final class k_2 {
    /** Maps the cursor with the function and closes the cursor afterwards. */
    public static Object z(Cursor cursor, i_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
