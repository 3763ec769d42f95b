package notifications;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The system NotificationManager, and the side channel manager shared under LOCK.
 */
public final class NotificationPoster {
    public static final Object LOCK = new Object();
    public static SideChannelManager sideChannelManager;
    public final NotificationManager manager;

    public NotificationPoster(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
