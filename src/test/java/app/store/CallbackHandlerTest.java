/*
 * Builds the two tables in an in-memory SQLite database and fills them with two contexts and three
 * events. Each numeric kind of CallbackHandler is then run either on the database, on a cursor
 * from a small query, or on an exception. The assertions fix what each kind returns for a matching
 * row and for no row, and the messages of the two timeout kinds.
 */
package app.store;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The event store's row mappers over a database laid out as their SQL reads it. */
@RunWith(RobolectricTestRunner.class)
public class CallbackHandlerTest {
    /**
     * A fresh in-memory database for each test instance, because create(null) has no file behind
     * it.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    /**
     * The cursor is closed as soon as the mapper returns, so each kind must read its rows eagerly
     * rather than hand back anything that still uses the cursor.
     */
    private Object apply(int kind, String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return new CallbackHandler(kind).apply(cursor);
        }
    }

    @Test
    public void rowMappers() {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, payload BLOB)");
        String context = "INSERT INTO transport_contexts VALUES (?, ?, ?, ?)", event = "INSERT INTO events (context_id, payload) VALUES (?, ?)";
        // Extras are stored as Base64 text and must come back as the raw bytes {7, 8}. The stored
        // priority 2 must map to Priority.HIGHEST.
        db.execSQL(context, new Object[] {1, "cct", 2, Base64.encodeToString(new byte[] {7, 8}, Base64.DEFAULT)});
        // A null extras column must give null extras, not an empty array.
        db.execSQL(context, new Object[] {2, "idle", 0, null});
        db.execSQL(event, new Object[] {1, new byte[] {1, 2}});
        db.execSQL(event, new Object[] {1, new byte[] {3}});
        db.execSQL(event, new Object[] {2, new byte[0]});

        // Contexts with events (kind 2 maps them with kind 6), by id.
        List<?> contexts = (List<?>) new CallbackHandler(2).apply(db);
        // The query's row order is not part of the contract, so the list is sorted by backend name
        // before indexing.
        contexts.sort((a, b) -> ((TransportContext) a).getBackendName().compareTo(((TransportContext) b).getBackendName()));
        assertEquals(2, contexts.size());
        TransportContext cct = (TransportContext) contexts.get(0), idle = (TransportContext) contexts.get(1);
        assertEquals("cct", cct.getBackendName());
        assertEquals(Priority.HIGHEST, cct.getPriority());
        assertArrayEquals(new byte[] {7, 8}, cct.getExtras());
        assertNull(idle.getExtras());

        String ofContext = "SELECT _id FROM events WHERE context_id = ?";
        // Context 1 has events 1 and 2, yet kind 4 gives 1L, the first row's first column and not
        // a count. With no row it gives 0L, while kind 7 gives null.
        assertEquals(1L, apply(4, ofContext, "1"));
        assertEquals(0L, apply(4, ofContext, "9"));
        assertEquals(1L, apply(7, ofContext, "1"));
        assertNull(apply(7, ofContext, "9"));
        // Kind 8 reports whether any row exists.
        assertEquals(true, apply(8, ofContext, "1"));
        assertEquals(false, apply(8, ofContext, "9"));
        assertEquals(true, apply(9, ofContext, "1"));
        // Kind 0 joins every payload in row order: {1, 2} + {3} + {} gives {1, 2, 3}.
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) apply(0, "SELECT payload FROM events ORDER BY _id"));

        // Kinds 3 and 5 take an exception and always throw SynchronizationException with their own
        // fixed message.
        assertEquals("Timed out while trying to open db.",
                assertThrows(SynchronizationException.class, () -> new CallbackHandler(3).apply(new Exception())).getMessage());
        assertEquals("Timed out while trying to acquire the lock.",
                assertThrows(SynchronizationException.class, () -> new CallbackHandler(5).apply(new Exception())).getMessage());
    }
}
