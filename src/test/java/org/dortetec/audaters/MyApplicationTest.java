/*
 * Re-runs MyApplication.onCreate under a chosen process name, after undoing what the earlier
 * application start left: the channel, the alarm, the ready flag and the ad controllers. The
 * main-process test expects analytics activated, billing ready with the owned purchase seen, and
 * empty ad controllers. The other-process test expects none of these. The @After method clears the
 * shared billing purchases and zero state.
 */
package org.dortetec.audaters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.os.Looper;

import app.ads.AdManager;
import app.support.AdSettings;
import billing.BillingConnectionImpl;
import com.android.billingclient.api.Purchase;
import io.appmetrica.analytics.ModulesFacade;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** MyApplication.onCreate sets the app up in its main process only. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);
    /**
     * The same singleton connection the application uses, so purchases added here are seen by its
     * startup query.
     */
    private final BillingConnectionImpl billing = (BillingConnectionImpl) AdSettings.INSTANCE.getBillingClient();

    /** Undoes the test app's start, then starts a new MyApplication over its context as the named process. */
    private MyApplication startIn(String process) {
        // Only this process, with the current pid, is listed, so the process-name lookup in
        // onCreate finds the given name.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(
                List.of(new ActivityManager.RunningAppProcessInfo(process, android.os.Process.myPid(), null)));
        app.getSystemService(NotificationManager.class).deleteNotificationChannel("main");
        // Requires that the earlier start scheduled an alarm; otherwise peekNextScheduledAlarm
        // gives null and this line throws.
        alarms.cancel(shadowOf(alarms).peekNextScheduledAlarm().operation);
        // The singletons are cleared so the assertions see only what this onCreate sets.
        AdSettings.INSTANCE.setReady(false);
        AdManager.INSTANCE.setOpenAdShower(null);
        AdManager.INSTANCE.setInterstitialLoader(null);
        MyApplication started = new MyApplication();
        // attach gives the new application its base context. Without it, onCreate could not reach
        // system services.
        ReflectionHelpers.callInstanceMethod(Application.class, started, "attach", ClassParameter.from(Context.class, app.getBaseContext()));
        started.onCreate();
        // Idling runs the work onCreate posts to the main looper, such as the billing connection
        // setup.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    @After
    public void tearDown() {
        // Purchases and zero state are shared through AdSettings and would leak into later tests.
        billing.purchases.clear();
        AdSettings.zeroState.setValue(0);
    }

    @Test
    public void mainProcessActivatesAnalyticsStartsBillingAndBuildsControllers() throws Exception {
        // An acknowledged purchase in state 1, added before startup so the startup query finds it
        // and sets the flag.
        billing.addPurchase(new Purchase("{\"productId\":\"nanoprem\",\"purchaseState\":1,\"acknowledged\":true}", ""));
        startIn(app.getPackageName());
        assertTrue(ModulesFacade.isActivatedForApp());
        // The connection is up and the owned purchase was queried.
        assertTrue(AdSettings.INSTANCE.getReady());
        assertTrue(AdSettings.INSTANCE.hasFlag());
        // The controllers exist but start with no handlers.
        assertEquals(0, AdManager.INSTANCE.getOpenAdShower().getHandlers().length);
        assertEquals(0, AdManager.INSTANCE.getInterstitialShower().getHandlers().length);
        assertEquals(0, AdManager.INSTANCE.getInterstitialLoader().getHandlers().length);
    }

    @Test
    public void otherProcessSetsNothingUp() {
        // A name with a ":remote" suffix counts as another process.
        MyApplication started = startIn(app.getPackageName() + ":remote");
        assertFalse(AdSettings.INSTANCE.getReady());
        assertNull(app.getSystemService(NotificationManager.class).getNotificationChannel("main"));
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        // No lifecycle callbacks may be registered outside the main process.
        assertTrue(((List<?>) ReflectionHelpers.getField(started, "mActivityLifecycleCallbacks")).isEmpty());
        assertNull(AdManager.INSTANCE.getOpenAdShower());
        assertNull(AdManager.INSTANCE.getInterstitialLoader());
    }
}
