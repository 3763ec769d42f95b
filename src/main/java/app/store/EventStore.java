package app.store;

import android.database.Cursor;

/**
 * The event store's row mapping: the functions its row mappers implement, and cursor mapping.
 */
public final class EventStore {
    /** A one-argument function, as the event store's row mappers implement it. */
    public interface Function {
        Object apply(Object input);
    }

    /** Maps the cursor with the function and closes the cursor afterwards. */
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
