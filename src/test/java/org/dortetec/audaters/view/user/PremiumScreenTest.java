/*
 * Robolectric tests of the premium path. The first test clicks a premium row and checks the mod
 * screen in its non-premium state with favourite apps. It then moves to the subscription screen
 * and buys through the billing client held by AdSettings once a purchase is added. Next it tries
 * both buttons of the cancel dialog and goes back to check the mod screen's premium state. Billing
 * answers come as callbacks posted to the main looper, so the test idles the looper or waits
 * before checking them.
 */
package org.dortetec.audaters.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.support.AdSettings;
import app.support.DefaultLists;

import billing.BillingConnectionImpl;

import com.android.billingclient.api.Purchase;

import common.ClickDebounce;

import gyshile.mutant.creatures.R;

import java.util.Collections;

import org.dortetec.audaters.TestApp;
import org.dortetec.audaters.view.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A premium mod leads to the premium screen, where a purchase makes the user premium. */
@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest {
    @After
    public void reset() {
        // The billing client is one shared object, and the cast relies on it being
        // BillingConnectionImpl, whose lists are public.
        BillingConnectionImpl billing = (BillingConnectionImpl) AdSettings.INSTANCE.getBillingClient();
        // Clearing these keeps this test's owned purchase and acknowledged token from carrying
        // into the next test.
        billing.purchases.clear();
        billing.acknowledged.clear();
        AdSettings.zeroState.setValue(0);
        DefaultLists.items = Collections.emptyList();
        // Busy is set back to false so the next test's clicks do not start with it set.
        ClickDebounce.INSTANCE.setBusy(false);
    }

    @Test
    public void buysAndCancelsThroughTheScreens() throws Exception {
        MainActivity activity = TestApp.start().get();
        BillingConnectionImpl billing = (BillingConnectionImpl) AdSettings.INSTANCE.getBillingClient();
        NavController nav = Navigation.findNavController(activity, R.id.navHost);
        RecyclerView mods = activity.findViewById(R.id.modsList);
        // The walk below needs the rows, a ready billing client and both favourite apps, so all
        // three are awaited together.
        TestApp.waitFor(() -> mods.getChildCount() == 3 && AdSettings.INSTANCE.getReady() && DefaultLists.items.size() == 2);
        assertFalse(AdManager.INSTANCE.adsDisabled());
        // The condition is read again after each click, so the loop stops right after the first
        // row with a visible premium badge is clicked and navigation has left mainFragment. Rows
        // without the badge are passed over.
        for (int i = 0; nav.getCurrentDestination().getId() == R.id.mainFragment; i++) {
            View row = mods.getChildAt(i);
            if (row.findViewById(R.id.textViewModItemPremTag).getVisibility() == View.VISIBLE) row.performClick();
        }
        TestApp.waitFor(() -> activity.findViewById(R.id.textViewDownload) != null);
        // Not premium: the premium label, the favourite apps, no premium button.
        TextView label = activity.findViewById(R.id.textViewDownload);
        assertEquals(activity.getString(R.string.get_per_subscription), label.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.toUserFragment).getVisibility());
        RecyclerView apps = activity.findViewById(R.id.favoriteAppsRecycler);
        // This waits for both app rows and for the first icon, which loads asynchronously.
        TestApp.waitFor(() -> apps.getChildCount() == 2
                && ((ImageView) apps.getChildAt(0).findViewById(R.id.imageViewFavoriteAppIcon)).getDrawable() != null);
        assertEquals("Mutant Maps", ((TextView) apps.getChildAt(0).findViewById(R.id.textViewFavoriteAppName)).getText().toString());
        assertNull(((ImageView) apps.getChildAt(1).findViewById(R.id.imageViewFavoriteAppIcon)).getDrawable());
        // The picture's row recycled for the app without one shows none
        RecyclerView.ViewHolder recycled = apps.getChildViewHolder(apps.getChildAt(0));
        ((RecyclerView.Adapter) apps.getAdapter()).bindViewHolder(recycled, 1);
        assertNull(((ImageView) recycled.itemView.findViewById(R.id.imageViewFavoriteAppIcon)).getDrawable());
        apps.getChildAt(1).performClick();
        // Tapping an app starts an ACTION_VIEW intent for that app's address, which the
        // Robolectric shadow records.
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("https://example.org/apps/seeds", app.getDataString());

        label.performClick();
        assertEquals(R.id.subscriptionFragment, nav.getCurrentDestination().getId());
        TestApp.waitFor(() -> activity.findViewById(R.id.products) != null);
        ViewGroup products = activity.findViewById(R.id.products);
        TestApp.waitFor(() -> products.getChildCount() == 2);
        TextView product = (TextView) products.getChildAt(1);
        assertEquals("Premium / month", product.getText().toString());
        // The stand-in sells nothing...
        product.performClick();
        // The USER_CANCELED answer is posted to the main looper, and idling runs it, so the flag
        // is checked after the failed purchase has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdSettings.INSTANCE.hasFlag());
        // ...unless the test gave it the purchase; buying acknowledges it.
        billing.addPurchase(new Purchase("{\"productId\":\"nanoprem\",\"purchaseState\":0,\"acknowledged\":false,\"purchaseToken\":\"t1\"}", ""));
        product.performClick();
        // Comparing against a one-item list means t1 was acknowledged exactly once and no other
        // token was.
        TestApp.waitFor(() -> AdSettings.INSTANCE.hasFlag() && billing.acknowledged.equals(Collections.singletonList("t1")));
        assertTrue(AdSettings.INSTANCE.isAdFree() && AdManager.INSTANCE.adsDisabled());

        // Premium: a tap asks to cancel; the positive button closes, the negative opens the store.
        product.performClick();
        // ShadowAlertDialog gives back the dialog that the last tap opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.user_cancel_sub), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> !dialog.isShowing());
        // The positive button only closes the dialog, so no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        product.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the negative button's work finish before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The store address carries the product id and the app's package as query parameters.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=nanoprem&package=gyshile.mutant.creatures",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Back on the mod screen: no premium label, no favourite apps, the premium button opens this screen.
        nav.popBackStack();
        TestApp.waitFor(() -> activity.findViewById(R.id.textViewDownload) != null);
        TextView newLabel = activity.findViewById(R.id.textViewDownload);
        assertEquals(activity.getString(R.string.download), newLabel.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.favoriteApps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.favoriteAppsRecycler).getVisibility());
        activity.findViewById(R.id.toUserFragment).performClick();
        assertEquals(R.id.subscriptionFragment, nav.getCurrentDestination().getId());
        // Only the graph entry is checked: userFragment's destination names UserFragment, while
        // the premium button leads to subscriptionFragment.
        assertEquals(UserFragment.class.getName(), ((FragmentNavigator.Destination) nav.getGraph().findNode(R.id.userFragment)).getClassName());
    }

    @Test
    public void emptyFavouritesHideTheirList() throws Exception {
        MainActivity activity = TestApp.start().get();
        RecyclerView mods = activity.findViewById(R.id.modsList);
        TestApp.waitFor(() -> mods.getChildCount() == 3 && DefaultLists.items.size() == 2);
        // This is cleared after both favourite apps have loaded, so the mod screen opened next
        // reads an empty list and hides both the heading and the recycler.
        DefaultLists.items = Collections.emptyList();
        mods.getChildAt(0).performClick();
        TestApp.waitFor(() -> activity.findViewById(R.id.favoriteApps) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.favoriteApps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.favoriteAppsRecycler).getVisibility());
    }
}
