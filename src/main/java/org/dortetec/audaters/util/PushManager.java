/*
 * Broadcast receiver that posts a reminder notification which opens MainActivity. The title is the
 * app name and the text is a random line from the messages string array. schedule arms a daily
 * inexact repeating RTC_WAKEUP alarm whose broadcast comes back to this same receiver. A boot
 * broadcast re-arms that alarm instead of notifying. The notification uses id 564 and is posted
 * only when POST_NOTIFICATIONS is granted, either directly or through the shared side channel
 * manager.
 */
package org.dortetec.audaters.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import gyshile.mutant.creatures.R;

import java.util.NoSuchElementException;

import notifications.NotificationBuilder;
import notifications.NotificationPoster;
import notifications.Permissions;
import notifications.SideChannelManager;
import notifications.SideChannelNotification;

import org.dortetec.audaters.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class PushManager extends BroadcastReceiver
{

    /**
     * Request code for the activity PendingIntent. A fixed code together with FLAG_UPDATE_CURRENT
     * makes every broadcast reuse and refresh the same intent.
     */
    public static final int ZERO = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (context == null || intent == null) return;

        String action = intent.getAction();

        // On boot only schedule runs, and no notification is built.
        boolean isBoot = Intrinsics.areEqual(action, Intent.ACTION_BOOT_COMPLETED);
        if (isBoot) {
            schedule(context);
            return;
        }

        Intent appIntent = new Intent(Intent.ACTION_MAIN);
        appIntent.setClass(context, MainActivity.class);

        // NEW_TASK is needed to start an activity from a receiver. CLEAR_TOP with SINGLE_TOP
        // brings an existing MainActivity forward instead of stacking a new one.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP;
        appIntent.setFlags(flags);

        // FLAG_IMMUTABLE exists only from API 23 (M), so older systems get FLAG_UPDATE_CURRENT
        // alone.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                ZERO,
                appIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT
        );

        // The notification is built for the channel with id main.
        NotificationBuilder newBuilder = new NotificationBuilder(context, "main");
        NotificationBuilder notificationBuilder = newBuilder;
        notificationBuilder.contentIntent = pendingIntent;
        notificationBuilder.notification.icon = R.mipmap.ic_launcher;

        CharSequence title = NotificationBuilder.limitLength(context.getString(R.string.app_name));
        notificationBuilder.contentTitle = title;

        String[] labels = context.getResources().getStringArray(R.array.messages);
        Intrinsics.checkNotNullExpressionValue(labels, "context.resources.getStringArray(R.array.messages)");

        Random random = Random.Default;
        Intrinsics.checkNotNullParameter(random, "random");
        // An empty messages array is treated as an error rather than giving a blank notification
        // text.
        if (labels.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // nextInt(n) returns a value from 0 to n-1, so with three messages the index is 0, 1 or 2.
        notificationBuilder.contentText = NotificationBuilder.limitLength(labels[random.nextInt(labels.length)]);

        // Bit 0x10 is Notification.FLAG_AUTO_CANCEL, so tapping the notification dismisses it.
        notificationBuilder.notification.flags |= 0x10;

        // Without this grant nothing is posted, and the broadcast ends without notifying.
        int grantedPermission = Permissions.check(context, "android.permission.POST_NOTIFICATIONS");
        boolean shouldNotify = grantedPermission == PackageManager.PERMISSION_GRANTED;
        if (shouldNotify) {
            NotificationPoster notificationManager = new NotificationPoster(context);
            Notification notification = notificationBuilder.build();
            Bundle extras = notification.extras;
            boolean distributeNotification = extras != null && extras.getBoolean("android.support.useSideChannel");
            if (distributeNotification) {
                // Side channel notifications are handed to the side channel manager instead of being posted directly.
                SideChannelNotification task = new SideChannelNotification(context.getPackageName(), notification);
                // The lock guards lazy creation of the single side channel manager. The manager is
                // built on the application context rather than this receiver's context.
                synchronized (NotificationPoster.LOCK) {
                    if (NotificationPoster.sideChannelManager == null) {
                        NotificationPoster.sideChannelManager = new SideChannelManager(context.getApplicationContext());
                    }
                    NotificationPoster.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
                }
                // After the hand-off, any notification already posted directly under id 564 is
                // removed.
                notificationManager.manager.cancel(null, 564);
            } else {
                notificationManager.manager.notify(null, 564, notification);
            }
        }

    }

    /**
     * Arms the daily push: an inexact repeating alarm, first a day from now, broadcasting to
     * PushManager.
     */
    public static void schedule(Context context) {
        Intent intent = new Intent(context, PushManager.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm first fires one day from now and then about once a day. Inexact timing lets
        // the system batch alarms, and RTC_WAKEUP wakes the device.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
