/*
 * Robolectric tests that start MainActivity with TestApp.start, let it load from StandInServer,
 * and poll with TestApp.waitFor until the asynchronous result shows before asserting. Everything
 * they touch is static, so reset restores empty lists, false toggles and status 200.
 */
package org.dortetec.audaters.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ConfigState;
import app.support.DefaultLists;

import collections.Lists;

import gyshile.mutant.creatures.R;

import org.dortetec.audaters.TestApp;
import org.dortetec.audaters.view.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import state.LifecycleOwnerKt;

/** The main screen lists the served mods; errors give a snackbar; back finishes the activity. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Because reset runs both before and after each test, a value one test sets, such as status
     * 500, cannot reach the next test.
     */
    @Before
    @After
    public void reset() {
        ConfigState.mods = Lists.EMPTY;
        DefaultLists.items = Lists.EMPTY;
        LifecycleOwnerKt.useFirstToggle = LifecycleOwnerKt.firstToggle = LifecycleOwnerKt.secondToggle = false;
        StandInServer.status = 200;
    }

    /** Picture width of a row: 48 px for the served pictures, 64 px for the placeholder. */
    static int pictureWidth(RecyclerView list, int row) {
        Drawable d = ((ImageView) list.getChildAt(row).findViewById(R.id.imageViewModItemPicture)).getDrawable();
        // A picture that is not set yet gives 0 instead of a NullPointerException, so a waitFor
        // condition stays false and is polled again.
        return d == null ? 0 : d.getIntrinsicWidth();
    }

    @Test
    public void listsModsInIdOrderAndBackFinishes() throws Exception {
        MainActivity activity = TestApp.start().get();
        RecyclerView list = activity.findViewById(R.id.modsList);
        // Asserting straight after start would race the load, so this wait ends only once three
        // rows exist and every picture, served or placeholder, is set.
        TestApp.waitFor(() -> list.getChildCount() == 3 && pictureWidth(list, 0) == 48 && pictureWidth(list, 1) == 64 && pictureWidth(list, 2) == 48);
        String[] titles = {"Mutant Zombies", "Mutant Skeletons", "Mutant Spiders"};
        int[] badges = {View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.textViewModItemTitle)).getText().toString());
            assertEquals(badges[i], row.findViewById(R.id.textViewModItemPremTag).getVisibility());
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // The loaded list is also kept in ConfigState.mods, and its first mod has two files.
        assertEquals(2, ConfigState.mods.get(0).files.size());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back on the start destination has nothing to pop, so the activity finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverErrorShowsSnackbarAndNoList() throws Exception {
        // This is set before start so that the first request already fails.
        StandInServer.status = 500;
        MainActivity activity = TestApp.start().get();
        TestApp.waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.loading_error), ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        // Checking for not VISIBLE lets the list be either GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.modsList).getVisibility());
        // A failed load leaves ConfigState.mods as the empty list that reset put there.
        assertTrue(ConfigState.mods.isEmpty());
    }
}
