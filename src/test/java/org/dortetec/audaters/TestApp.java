package org.dortetec.audaters;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.dortetec.audaters.view.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import media.MediaFiles;
import server.Routing;

/** Test helper: starts the app against the stand-in server and waits for what it does. */
public final class TestApp {

    /**
     * Routes the app's requests to the stand-in server, puts the media store stand-in in place of Robolectric's and
     * starts MainActivity through the manifest's application.
     */
    public static ActivityController<MainActivity> start() throws Exception {
        Routing.install();
        // Robolectric does not create the manifest's content providers (PicassoProvider, FileProvider) as Android does.
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            ContentProvider provider = Class.forName(p.name).asSubclass(ContentProvider.class).getConstructor().newInstance();
            provider.attachInfo(app, p);
            ShadowContentResolver.registerProviderInternal(p.authority, provider);
        }
        ProviderInfo media = new ProviderInfo();
        media.authority = "media";
        MediaFiles files = new MediaFiles();
        files.attachInfo(app, media);
        ShadowContentResolver.registerProviderInternal(media.authority, files);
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
