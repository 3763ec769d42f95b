/*
 * Robolectric tests of the mod screen. startAndWaitForList opens MainActivity and waits for the
 * three mod rows. After that, a row click or a direct NavController navigation opens ModFragment.
 * Its views appear only after navigation, so each check first waits for them. The first test walks
 * through row 0, goes back, then opens row 1, and relies on ConfigState.mods still holding the
 * list from the first load.
 */
package org.dortetec.audaters.view.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ConfigState;
import app.support.DefaultLists;
import app.support.PlaceholderDrawable;

import collections.Lists;

import gyshile.mutant.creatures.R;

import java.util.List;

import org.dortetec.audaters.TestApp;
import org.dortetec.audaters.view.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import state.LifecycleOwnerKt;

/** A tapped row opens the mod screen; its back button returns to the stored list. */
@RunWith(RobolectricTestRunner.class)
public class ModFragmentTest {
    @Before
    @After
    public void reset() {
        ConfigState.mods = Lists.EMPTY;
        // ConfigState.listener is static as well, and clearing it keeps anything an earlier test
        // set from carrying over.
        ConfigState.listener = null;
        DefaultLists.items = Lists.EMPTY;
        LifecycleOwnerKt.useFirstToggle = LifecycleOwnerKt.firstToggle = LifecycleOwnerKt.secondToggle = false;
        StandInServer.status = 200;
    }

    static int width(ImageView view) {
        // A missing drawable reads as 0, so waitFor can keep polling a picture that is not set
        // yet.
        return view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicWidth();
    }

    static MainActivity startAndWaitForList() throws Exception {
        MainActivity activity = TestApp.start().get();
        TestApp.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.modsList)).getChildCount() == 3);
        return activity;
    }

    @Test
    public void tappedModShowsItsCardAndBackReturnsToStoredList() throws Exception {
        MainActivity activity = startAndWaitForList();
        ((RecyclerView) activity.findViewById(R.id.modsList)).getChildAt(0).performClick();
        TestApp.waitFor(() -> activity.findViewById(R.id.textViewModTitleMain) != null);
        assertEquals("Mutant Zombies", ((TextView) activity.findViewById(R.id.textViewModTitleMain)).getText().toString());
        assertEquals("Mutant Zombies", ((TextView) activity.findViewById(R.id.textViewModTitleHead)).getText().toString());
        TextView description = activity.findViewById(R.id.htmlTextViewDescription);
        // Only the first 14 characters are compared, which is exactly the length of "Giant
        // zombies.", so the text after it is not checked.
        assertEquals("Giant zombies.", description.getText().toString().substring(0, 14));
        // The inline <img> is drawn into its placeholder once the served picture (48 px) arrives.
        PlaceholderDrawable inline = (PlaceholderDrawable) ((Spanned) description.getText())
                .getSpans(0, description.length(), ImageSpan.class)[0].getDrawable();
        // The inline image and the header picture load separately, so the wait needs both before
        // the width checks.
        TestApp.waitFor(() -> inline.drawable != null && width(activity.findViewById(R.id.imageViewModPicture)) == 48);
        assertEquals(48, ((BitmapDrawable) inline.drawable).getBitmap().getWidth());
        // The first mod is premium and the user is not.
        TextView download = activity.findViewById(R.id.textViewDownload);
        int premColor = activity.getColor(R.color.prem_color);
        assertEquals(activity.getString(R.string.get_per_subscription), download.getText().toString());
        assertEquals(premColor, download.getCurrentTextColor());
        // The premium colour is applied to both the download text and the head's background.
        assertEquals(premColor, ((ColorDrawable) activity.findViewById(R.id.layoutHead).getBackground()).getColor());

        // Back shows the stored list again; a request (now failing) would show loading_error.
        List<?> stored = ConfigState.mods;
        StandInServer.status = 500;
        activity.findViewById(R.id.imageViewCancel).performClick();
        TestApp.waitFor(() -> activity.findViewById(R.id.modsList) != null
                && ((RecyclerView) activity.findViewById(R.id.modsList)).getChildCount() == 3);
        // The condition turns true only on its 21st evaluation, as steps counts from 1 to 21. So
        // waitFor keeps going for that many rounds, which gives a late request time to fail before
        // the snackbar check.
        int[] steps = {0};
        TestApp.waitFor(() -> ++steps[0] > 20);
        assertNull(activity.findViewById(R.id.snackbar_text));
        // assertSame shows that the list object from the first load is still in place rather than
        // a reloaded one.
        assertSame(stored, ConfigState.mods);

        // The second mod has no files and no picture.
        ((RecyclerView) activity.findViewById(R.id.modsList)).getChildAt(1).performClick();
        TestApp.waitFor(() -> activity.findViewById(R.id.textViewDownload) != null);
        // With no files the download label is INVISIBLE, so it still takes up its place in the
        // layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textViewDownload).getVisibility());
        // Without a picture, the header picture falls back to the 64 px width.
        TestApp.waitFor(() -> width(activity.findViewById(R.id.imageViewModPicture)) == 64);
    }

    @Test
    public void noSelectedModShowsModError() throws Exception {
        MainActivity activity = startAndWaitForList();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost)).getNavController();
        // Navigating straight to modFragment, without tapping a row first, leaves no mod selected,
        // which is the case the mod_error snackbar covers.
        nav.navigate(R.id.modFragment);
        TestApp.waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.mod_error), ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
    }
}
