/*
 * Robolectric tests of the overlay that covers the activity during an ad and of the main screen's
 * banner container. The first test registers the overlay from a background thread, then expects
 * exactly one full-size overlay once the main looper runs. It also expects the overlay again after
 * recreation and none after removal followed by recreation. The second test uses a banner loader
 * that delivers two views in a row, and expects only the last one in the container, with the
 * height back at wrap-content.
 */
package app.fileactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import gyshile.mutant.creatures.R;

import org.dortetec.audaters.TestApp;
import org.dortetec.audaters.view.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The overlay over an ad and the banner container of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OverlayAndBannerTest {
    static final int OVERLAY = ActivityOverlayManager.class.getName().hashCode();

    /**
     * Clears the banner loader kept in the AdManager singleton, so later tests start without one.
     */
    @After
    public void reset() {
        AdManager.INSTANCE.setBannerLoader(null);
    }

    /**
     * Counts the content view's direct children that carry the overlay id, so a duplicate overlay
     * shows up as 2.
     */
    static int overlays(MainActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        int n = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getId() == OVERLAY) n++;
        }
        return n;
    }

    @Test
    public void overlayCoversTheActivityAndItsRecreation() throws Exception {
        ActivityController<MainActivity> c = TestApp.start();
        ActivityOverlayManager overlay = (ActivityOverlayManager) AdManager.INSTANCE.getActivityLazy().getValue();
        // Registers from another thread. Idling the main looper afterwards lets any work posted
        // there run before the count.
        Thread off = new Thread(() -> overlay.register(c.get()));
        off.start();
        off.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, overlays(c.get()));
        ViewGroup.LayoutParams size = c.get().findViewById(OVERLAY).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, size.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, size.height);
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, overlays(c.get()));
        overlay.removeOverlay(c.get());
        assertEquals(0, overlays(c.get()));
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, overlays(c.get()));
    }

    @Test
    public void bannerContainerShowsOnlyTheLoadedBanner() throws Exception {
        ActivityController<MainActivity> c = TestApp.start();
        RecyclerView list = c.get().findViewById(R.id.modsList);
        TestApp.waitFor(() -> list.getChildCount() == 3);
        // With no loader set, the container stays gone.
        assertEquals(View.GONE, c.get().findViewById(R.id.adContainer).getVisibility()); // no banner loader
        View first = new TextView(RuntimeEnvironment.getApplication());
        View last = new TextView(RuntimeEnvironment.getApplication());
        AdManager.INSTANCE.setBannerLoader((index, onLoaded) -> {
            onLoaded.invoke(first);
            ((View) first.getParent()).getLayoutParams().height = 1;
            onLoaded.invoke(last);
        });
        c.recreate(); // the main screen shows the stored list again and loads a banner
        ViewGroup box = c.get().findViewById(R.id.adContainer);
        TestApp.waitFor(() -> box.getVisibility() == View.VISIBLE);
        assertEquals(1, box.getChildCount());
        assertSame(last, box.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, box.getLayoutParams().height);
        // Hiding changes only visibility; the loaded banner stays as the child.
        ViewVisibilityKt.setViewVisibility(box, false);
        assertEquals(View.GONE, box.getVisibility());
        assertSame(last, box.getChildAt(0));
    }
}
