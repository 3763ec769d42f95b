/*
 * Under the "night" qualifier it starts a plain CompatActivity, which comes up in night mode. It
 * then starts MainActivity and checks that the earlier activity's delegate and MainActivity's own
 * delegate are switched to MODE_NIGHT_NO. MainActivity's configuration must also end up in day
 * mode.
 */
package org.dortetec.audaters.view;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import compat.ActivityDelegate;
import compat.CompatActivity;

import org.dortetec.audaters.TestApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** MainActivity puts itself and every live activity into day mode, even when the system is in night mode. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A bare CompatActivity that stands for some other live activity started before MainActivity.
     */
    public static final class Other extends CompatActivity {
    }

    /**
     * Keeps only the night bits of uiMode, so it compares directly with the UI_MODE_NIGHT
     * constants.
     */
    static int night(android.app.Activity a) {
        return a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Test
    @Config(qualifiers = "night")
    public void dayModeOnEveryLiveDelegate() throws Exception {
        // nightMode is static and outlives tests, so it is reset to unspecified before the other
        // activity starts.
        ActivityDelegate.nightMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
        Other other = Robolectric.buildActivity(Other.class).setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(other));
        MainActivity main = TestApp.start().get();
        // Starting MainActivity must also switch the already running activity's delegate to day
        // mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, other.getDelegate().getLocalNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, main.getDelegate().getLocalNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(main));
    }
}
