// Stand-in for the Play Billing library's purchases-updated receiver: a broadcast's response code
// (RESPONSE_CODE) and purchases (INAPP_PURCHASE_DATA_LIST, JSON each) go to the listener.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.play_billing.p_2;

import org.json.JSONException;

import m1.g_2;

public final class PurchaseReceiver extends BroadcastReceiver {
    public final PurchasesUpdatedListener listener;

    public PurchaseReceiver(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<Purchase> purchases = null;
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    // Each purchase gets an empty signature in this stub, while the Play Billing
                    // library pairs it with the matching entry of the broadcast's
                    // INAPP_DATA_SIGNATURE_LIST.
                    purchases.add(new Purchase(json, ""));
                } catch (JSONException e) {
                    p_2.e("BillingClient", "Could not read a purchase: " + e);
                }
            }
        }
        listener.onPurchasesUpdated(new g_2(intent.getIntExtra("RESPONSE_CODE", 6), ""), purchases);
    }
}
