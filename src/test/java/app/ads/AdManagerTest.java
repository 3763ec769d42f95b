/*
 * Robolectric tests of AdManager covering three behaviours: the interstitial on every third gated
 * action, the queue that holds actions until the screen is started, and the open ad on returning
 * after at least a second. ShowingAd counts shows and keeps the completion callback, so each test
 * decides when the ad closes. reset runs before and after every test because the counter, the
 * locked keys, the premium state and the click debounce live in singletons. The tests check the
 * lock key held during an ad and the overlay view found by the OVERLAY id.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.fileactions.ActivityOverlayManager;
import app.mods.ModsAdapter;
import app.support.AdSettings;
import app.support.ConfigState;
import common.ClickDebounce;
import controllers.OpenAdController;
import gyshile.mutant.creatures.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.dortetec.audaters.TestApp;
import org.dortetec.audaters.view.MainActivity;
import org.dortetec.audaters.view.main.MainFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import state.LifecycleOwnerKt;

/** The interstitial gate before the mod steps and the open ad on returning to the app. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * The tests expect the overlay view to carry this id, the hash of the overlay manager's class
     * name.
     */
    static final int OVERLAY = ActivityOverlayManager.class.getName().hashCode();
    static final AdManager ADS = AdManager.INSTANCE;

    /** An ad network with an ad: it shows at once and holds the completion until the test closes it. */
    static final class ShowingAd extends OpenAdController {
        int shown;
        Function0<?> close;

        /**
         * Calls onShown with true at once, as if an ad were on screen, and leaves onDone for the
         * test to invoke.
         */
        @Override
        public void showAd(Activity activity, Function1<Object, ?> onShown, Function0<?> onDone) {
            shown++;
            close = onDone;
            onShown.invoke(true);
        }
    }

    final ShowingAd ad = new ShowingAd();

    /**
     * Counter 1 makes the next gated call the first of a new cycle: it moves to 2, then 3 shows
     * the ad and wraps back to 1.
     */
    @Before
    @After
    public void reset() {
        ADS.setAdCounter(1);
        ADS.getLockedKeys().clear();
        AdSettings.zeroState.setValue(0);
        ClickDebounce.INSTANCE.setBusy(false); // a tap's debounce may outlive its test
    }

    static NavController nav(Activity a) {
        return Navigation.findNavController(a, R.id.navHost);
    }

    static void tapDownload(Activity a) throws Exception {
        TestApp.waitFor(() -> !ClickDebounce.INSTANCE.getBusy() && a.findViewById(R.id.textViewDownload) != null);
        a.findViewById(R.id.textViewDownload).performClick();
    }

    /**
     * From counter 1, the first download tap reaches 2 and shows no ad. The second reaches 3,
     * shows the ad, locks INTER_AD and adds the overlay, and the navigation waits until the ad
     * closes.
     */
    @Test
    public void downloadWaitsForTheAdOnEveryThirdCall() throws Exception {
        // The list is fetched again and its first mod (with files) is not premium.
        ConfigState.mods = Collections.emptyList();
        LifecycleOwnerKt.useFirstToggle = false;
        LifecycleOwnerKt.firstToggle = true;
        MainActivity a = TestApp.start().get();
        RecyclerView list = a.findViewById(R.id.modsList);
        TestApp.waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        ADS.setInterstitialShower(ad);
        tapDownload(a); // counter 2: no ad, the file list opens
        TestApp.waitFor(() -> nav(a).getCurrentDestination().getId() == R.id.filesFragment);
        assertEquals(0, ad.shown);
        nav(a).popBackStack();
        tapDownload(a); // counter 3: the ad shows over the overlay and the step waits for it
        assertEquals(1, ad.shown);
        assertEquals(Set.of("INTER_AD"), ADS.getLockedKeys());
        assertNotNull(a.findViewById(OVERLAY));
        // Draining the main looper shows that the navigation does not happen while the ad is still
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.modFragment, nav(a).getCurrentDestination().getId());
        // Closing releases the lock, removes the overlay and lets the pending navigation to the
        // file list run.
        ad.close.invoke();
        assertTrue(ADS.getLockedKeys().isEmpty());
        assertNull(a.findViewById(OVERLAY));
        TestApp.waitFor(() -> nav(a).getCurrentDestination().getId() == R.id.filesFragment);
    }

    /**
     * While the activity is stopped, three calls move the counter 2, 3, 1 and show the ad once,
     * but the actions are only queued. All three run after start, the first one with MainFragment.
     */
    @Test
    public void everyActionRunsOnceWhenTheScreenIsStarted() throws Exception {
        ActivityController<MainActivity> c = TestApp.start();
        MainActivity a = c.get();
        ActionQueueViewModel queue = new ViewModelProvider(a).get(ModsAdapter.class);
        List<Fragment> runs = new ArrayList<>();
        Function1<Fragment, Unit> action = f -> {
            runs.add(f);
            return Unit.INSTANCE;
        };
        ADS.setInterstitialShower(ad);
        c.pause().stop();
        int[] counters = new int[3];
        for (int i = 0; i < 3; i++) {
            ADS.showInterstitial(a, queue, action);
            counters[i] = ADS.getAdCounter();
        }
        assertEquals("[2, 3, 1]", Arrays.toString(counters));
        assertEquals(1, ad.shown);
        ad.close.invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, runs.size());
        c.start();
        TestApp.waitFor(() -> runs.size() == 3);
        assertTrue(runs.get(0) instanceof MainFragment);
        // A held lock, premium and a missing shower each skip the ad; the action still runs once.
        for (int i = 0; i < 3; i++) {
            if (i == 0) ADS.getLockedKeys().add("OPEN_AD");
            if (i == 1) AdSettings.zeroState.setValue(1);
            if (i == 2) ADS.setInterstitialShower(null);
            // At counter 2 this call would reach 3 and show the ad, so only the skip condition
            // keeps it off screen.
            ADS.setAdCounter(2);
            ADS.showInterstitial(a, queue, action);
            // Dropping the lock at once means the later iterations are skipped by premium or the
            // missing shower, not by this lock.
            ADS.getLockedKeys().remove("OPEN_AD");
            int expected = 4 + i;
            TestApp.waitFor(() -> runs.size() == expected);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, runs.size());
        // Still one show: none of the three skipped calls reached ShowingAd.
        assertEquals(1, ad.shown);
    }

    /**
     * Coming back at once shows nothing. After a stop of at least a second, the open ad shows with
     * OPEN_AD locked and the overlay added.
     */
    @Test
    public void returningAfterASecondShowsTheOpenAd() throws Exception {
        ActivityController<MainActivity> c = TestApp.start();
        MainActivity a = c.get();
        ADS.setOpenAdShower(ad);
        c.pause().stop().restart().resume(); // back too soon
        assertEquals(0, ad.shown);
        c.pause().stop();
        Thread.sleep(1000);
        c.restart().resume();
        assertEquals(1, ad.shown);
        assertEquals(Set.of("OPEN_AD"), ADS.getLockedKeys());
        assertNotNull(a.findViewById(OVERLAY));
        ad.close.invoke();
        assertTrue(ADS.getLockedKeys().isEmpty());
        assertNull(a.findViewById(OVERLAY));
        // Without an ad (the stand-in network) or with a lock held, the completion still runs.
        ADS.setOpenAdShower(new OpenAdController());
        int[] done = new int[1];
        ADS.showOpenAd(a, () -> done[0]++);
        // With INTER_AD held, showOpenAd skips the ad but still calls the completion, and leaves
        // that lock in place.
        ADS.getLockedKeys().add("INTER_AD");
        ADS.showOpenAd(a, () -> done[0]++);
        assertEquals(2, done[0]);
        assertEquals(Set.of("INTER_AD"), ADS.getLockedKeys());
    }
}
