// Stand-in for the Play Billing library's BillingClientStateListener.
package com.android.billingclient.api;

import m1.g_2;

public interface BillingClientStateListener {
    void onBillingSetupFinished(g_2 billingResult);

    void onBillingServiceDisconnected();
}
