package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder whose content is set through fields; the small icon and the flags
 * are taken from notification.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** The text cut to the length a notification keeps. */
    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public final Notification build() {
        setContentIntent(this.contentIntent);
        setContentTitle(this.contentTitle);
        setContentText(this.contentText);
        setSmallIcon(this.notification.icon);
        Notification built = super.build();
        built.flags |= this.notification.flags;
        return built;
    }
}
