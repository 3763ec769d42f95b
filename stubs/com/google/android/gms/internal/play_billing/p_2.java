// Stand-in for the Play Billing library's internal logger: warnings go to the Android log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class p_2 {
    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
