// Stand-in for the Play Billing library's PurchasesResponseListener.
package com.android.billingclient.api;

import java.util.List;

import m1.g_2;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(g_2 billingResult, List<Purchase> purchases);
}
