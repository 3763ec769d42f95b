/*
 * Exercises AndroidCompatUtils and NotificationUtils under Robolectric. It compares locale lists,
 * gets UTC, and builds a spliterator, then creates notification channels on the real manager
 * service. It delivers a broadcast to a PurchaseReceiver registered through the helper, sets a
 * configuration's color mode, and clips a canvas.
 */
package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.*;
import android.content.res.Configuration;
import android.graphics.*;
import android.os.*;

import billing.PurchaseReceiver;
import java.util.List;
import java.util.Spliterator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AndroidCompatUtils and NotificationUtils as their callers would use them. */
@RunWith(RobolectricTestRunner.class)
public class CompatHelpersTest {
    @Test
    public void androidCompatUtils() {
        LocaleList en = LocaleList.forLanguageTags("en-US");
        // The two lists come from separate calls, so equality must be by content. A null on either
        // side makes the comparison false.
        assertTrue(AndroidCompatUtils.localeListEquals(LocaleList.forLanguageTags("en-US"), en));
        assertFalse(AndroidCompatUtils.localeListEquals(null, en));
        assertEquals("UTC", AndroidCompatUtils.getUtcTimeZone().getID());
        // The spliterator over a three-item List.of must report its exact size and the ordered,
        // non-null and immutable characteristics.
        Spliterator<?> spliterator = AndroidCompatUtils.collectionSpliterator(List.of(1, 2, 3));
        assertEquals(3, spliterator.getExactSizeIfKnown());
        assertTrue(spliterator.hasCharacteristics(Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE));
    }

    @Test
    public void notificationUtils() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, NotificationUtils.createMainChannel().getImportance());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Before the channel is created the lookup gives null. After it is created, the lookup
        // finds it with high importance.
        assertNull(NotificationUtils.getAvailabilityChannel(manager));
        manager.createNotificationChannel(NotificationUtils.createAvailabilityChannel("Availability"));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, NotificationUtils.getAvailabilityChannel(manager).getImportance());

        // A one-slot array lets the lambda record the response code, since a captured local must
        // stay effectively final.
        int[] code = {-1};
        NotificationUtils.registerReceiver(app, new PurchaseReceiver((result, purchases) -> code[0] = result.getResponseCode()),
                new IntentFilter("purchases"));
        app.sendBroadcast(new Intent("purchases").putExtra("RESPONSE_CODE", 0));
        // The broadcast is delivered on the main looper, so the code stays -1 until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, code[0]);

        Configuration configuration = new Configuration();
        NotificationUtils.setColorMode(configuration, Configuration.COLOR_MODE_HDR_YES);
        assertEquals(Configuration.COLOR_MODE_HDR_YES, configuration.colorMode);

        RectF bounds = new RectF(0, 0, 10, 5), clipped[] = {null};
        // The canvas records the rect it is given, and assertSame then requires the very same
        // RectF object, not a copy.
        NotificationUtils.clipOutBounds(new Canvas() {
            @Override public boolean clipOutRect(RectF rect) { clipped[0] = rect; return true; }
        }, bounds);
        assertSame(bounds, clipped[0]);
    }
}
