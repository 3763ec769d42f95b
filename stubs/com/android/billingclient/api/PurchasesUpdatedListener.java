// Stand-in for the Play Billing library's PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

import m1.g_2;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(g_2 billingResult, List<Purchase> purchases);
}
