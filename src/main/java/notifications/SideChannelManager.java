package notifications;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

/**
 * Its handler takes SideChannelNotification messages on the main thread and queues each with
 * NotificationManagerCompat, which delivers notifications marked for the side channel to the
 * side channel services.
 */
public final class SideChannelManager {
    public final Handler handler;

    public SideChannelManager(Context context) {
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            SideChannelNotification task = (SideChannelNotification) message.obj;
            NotificationManagerCompat.from(context).notify(null, task.id, task.notification);
            return true;
        });
    }
}
