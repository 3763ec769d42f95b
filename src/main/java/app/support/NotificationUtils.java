/*
 * Static helpers that each wrap a platform call. They build two notification channels and read one
 * back, register a purchase receiver, set a configuration's color mode, and clip a canvas to the
 * area outside a rectangle.
 */
package app.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;

import billing.PurchaseReceiver;

public abstract class NotificationUtils {
    public static NotificationChannel createMainChannel() {
        // The id and the user-visible name are both "main".
        NotificationChannel channel = new NotificationChannel("main", "main", 3);
        return channel;

    }


    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // Returns null when no channel with this id has been created yet.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String description) {

        // Uses the same id that getAvailabilityChannel looks up, so a channel created from this
        // one can be found by it.
        NotificationChannel channel = new NotificationChannel("com.google.android.gms.availability", description, 4);
        return channel;
    }

    public static void prepareChannel() {

    }


    public static void registerReceiver(Context context, PurchaseReceiver receiver, IntentFilter filter) {
        // The null permission lets any sender deliver to the receiver, and the null handler runs
        // it on the main thread.
        context.registerReceiver(receiver, filter, (String)null, null, 2);
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void clipOutBounds(Canvas canvas, RectF rectF) {
        // clipOutRect needs API 26 or later.
        canvas.clipOutRect(rectF);
    }
}
