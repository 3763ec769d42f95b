/*
 * Starts the app through TestApp and checks what application start leaves behind: the "main"
 * notification channel, a next alarm aimed at PushManager, and an ActivityResumeTracker among the
 * lifecycle callbacks. It then waits for the main list to show three rows with the expected
 * titles, in order.
 */
package org.dortetec.audaters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fileactions.ActivityResumeTracker;

import gyshile.mutant.creatures.R;

import java.util.List;

import org.dortetec.audaters.util.PushManager;
import org.dortetec.audaters.view.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The app starts from its manifest and its main screen lists the stand-in server's posts. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startsAndListsPosts() throws Exception {
        MainActivity activity = TestApp.start().get();
        MyApplication app = MyApplication.instance;
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("main"));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm's PendingIntent must target the PushManager component.
        assertEquals(PushManager.class.getName(),
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
        // The lifecycle callbacks live in a private field of Application, so they are read by
        // reflection.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.stream().anyMatch(c -> c instanceof ActivityResumeTracker));

        RecyclerView list = activity.findViewById(R.id.modsList);
        // Waits for exactly three rows, since earlier counts mean the posts are still loading.
        TestApp.waitFor(() -> list.getChildCount() == 3);
        String[] titles = {"Mutant Zombies", "Mutant Skeletons", "Mutant Spiders"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.textViewModItemTitle)).getText().toString());
        }
    }
}
