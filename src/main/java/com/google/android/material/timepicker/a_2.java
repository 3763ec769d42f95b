package com.google.android.material.timepicker;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks and small helpers of the Kotlin runtime that the decompiled classes call.
 */
public final class a_2 {

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void j(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Equality that accepts nulls. */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws NullPointerException when value is null. */
    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A no-argument function that calls f with value. */
    public static kotlin.jvm.functions.Function0<Object> k0(Object value, kotlin.jvm.functions.Function1 f) {
        return () -> f.invoke(value);
    }

    /** A new job with no parent. */
    public static kotlinx.coroutines.CompletableJob a() {
        return kotlinx.coroutines.JobKt.Job(null);
    }

    /** Hash map capacity that holds the given number of entries without resizing. */
    public static int I(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** Arms the daily push: an inexact repeating alarm, first a day from now, broadcasting to PushManager. */
    public static void a0(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, org.dortetec.audaters.util.PushManager.class);
        android.app.PendingIntent pendingIntent = android.app.PendingIntent.getBroadcast(context, 0, intent,
                android.app.PendingIntent.FLAG_IMMUTABLE | android.app.PendingIntent.FLAG_UPDATE_CURRENT);
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(android.app.AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + android.app.AlarmManager.INTERVAL_DAY, android.app.AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
