// Stand-in for the Play Billing library's BillingClient (version 5 API names), which is not
// available here; build() gives the stand-in client billing.BillingConnectionImpl.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import billing.BillingConnectionImpl;
import m1.g_2;

public abstract class BillingClient {
    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract g_2 launchBillingFlow(Activity activity, BillingFlowParams params);

    /**
     * The context is ignored here, whereas the library's build() rejects a missing context.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        /**
         * A null listener passes here, whereas the library throws IllegalArgumentException for it.
         */
        public BillingClient build() {
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingConnectionImpl(listener);
        }
    }
}
