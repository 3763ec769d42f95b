// Stand-in for the Play Billing library's BillingFlowParams: the product to buy.
package com.android.billingclient.api;

public final class BillingFlowParams {
    public SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        /**
         * Unlike the library, this build() accepts params without SkuDetails.
         */
        public BillingFlowParams build() {
            return params;
        }
    }
}
