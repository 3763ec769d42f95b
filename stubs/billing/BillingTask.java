// Stand-in for the Play Billing library's acknowledge request task: the store records the token
// as acknowledged and marks the owned purchase with it acknowledged.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public final class BillingTask implements Callable<Object> {
    public final BillingConnectionImpl client;
    public final AcknowledgeRequest request;
    public final Object listener;
    public final int kind;

    public BillingTask(BillingConnectionImpl client, AcknowledgeRequest request, Object listener, int kind) {
        this.client = client;
        this.request = request;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        String token = request.purchaseToken;
        client.acknowledged.add(token);
        for (Purchase purchase : client.purchases) {
            if (token.equals(purchase.c.optString("purchaseToken"))) {
                purchase.c.put("acknowledged", true);
            }
        }
        return null;
    }
}
