// Stand-in for the Play Billing library's SkuDetailsParams: the product ids and type to look up.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    public List<String> skus;
    public String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = skus;
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
