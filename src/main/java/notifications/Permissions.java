/*
 * Reports whether the app holds a runtime permission by delegating to
 * ContextCompat.checkSelfPermission.
 */
package notifications;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class Permissions {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the permission. */
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
