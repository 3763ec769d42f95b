/*
 * A dialog button handler that sends the user to the store's subscription management page for one
 * product. The page address is built from the product's SKU and this app's package name, and an
 * ACTION_VIEW intent opens it.
 */
package dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.SkuDetails;

import org.dortetec.audaters.view.user.UserFragment;

/**
 * Opens the store's page where the user manages (and cancels) the subscription.
 */
public final class CancelSubscriptionListener implements DialogInterface.OnClickListener {
    public final UserFragment userFragment;
    public final SkuDetails skuDetails;

    public CancelSubscriptionListener(UserFragment userFragment, SkuDetails skuDetails) {
        this.userFragment = userFragment;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String page = "https://play.google.com/store/account/subscriptions?sku=" + this.skuDetails.getSku()
                + "&package=" + this.userFragment.requireContext().getPackageName();
        // The intent starts through the fragment, so the fragment must still be attached;
        // requireContext above throws when it is not.
        this.userFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
    }
}
