package org.dortetec.audaters;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.dortetec.audaters.view.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Routing;

/** Test helper: starts the app against the stand-in server and waits for what it does. */
public final class TestApp {

    /** Routes the app's requests to the stand-in server and starts MainActivity through the manifest's application. */
    public static ActivityController<MainActivity> start() throws Exception {
        Routing.install();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main looper (and its clock) until the condition holds; IO threads get real time. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not reached");
    }
}
