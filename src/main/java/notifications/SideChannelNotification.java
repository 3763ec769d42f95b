package notifications;

import android.app.Notification;

/**
 * A notification of the package, id 564 and no tag, to be delivered through the side channel.
 */
public final class SideChannelNotification {
    public final String packageName;
    public final int id = 564;
    public final Notification notification;

    public SideChannelNotification(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }
}
