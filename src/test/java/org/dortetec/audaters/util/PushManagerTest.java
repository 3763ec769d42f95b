/*
 * Fires the alarm that application start schedules and checks what it posts. Without
 * POST_NOTIFICATIONS nothing appears. With it, notification 564 appears on the "main" channel,
 * with the app name, one of the messages array, auto-cancel, and an intent opening MainActivity. A
 * boot broadcast after cancelling must re-arm the same daily alarm without posting.
 */
package org.dortetec.audaters.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.os.Looper;

import gyshile.mutant.creatures.R;
import java.util.Arrays;
import org.dortetec.audaters.view.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** The daily alarm's broadcast posts the push notification; a boot re-arms the alarm. */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final ShadowNotificationManager posted = shadowOf(app.getSystemService(NotificationManager.class));

    /**
     * Sends whatever alarm is next, which requires application start to have scheduled one, then
     * idles so the broadcast is handled.
     */
    private void fireAlarm() throws Exception {
        alarms.peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alarmPostsOnlyWithPermission() throws Exception {
        // Without the permission the alarm posts nothing.
        fireAlarm();
        assertEquals(0, posted.size());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        fireAlarm();
        // The text must be one entry of the messages array; which entry is not fixed.
        Notification n = posted.getNotification(564);
        assertEquals("main", n.getChannelId());
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.messages))
                .contains(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        // Masking checks only the auto-cancel bit, so other flags may be set too.
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The flags must be exactly these three, no more.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, open.getFlags());
    }

    @Test
    public void bootRearmsAlarmAndPostsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Equal PendingIntents afterwards show that the boot receiver builds the same alarm intent
        // again.
        PendingIntent armed = alarms.peekNextScheduledAlarm().operation;
        app.getSystemService(AlarmManager.class).cancel(armed);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(armed, alarms.peekNextScheduledAlarm().operation);
        // The re-armed alarm repeats once a day, and the boot itself posts nothing.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().interval);
        assertEquals(0, posted.size());
    }
}
