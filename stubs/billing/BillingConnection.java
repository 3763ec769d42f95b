// Stand-in: the Play Billing library's client under the internal name the app's code gives it;
// billing.BillingConnectionImpl is the stand-in client.
package billing;

import com.android.billingclient.api.BillingClient;

public abstract class BillingConnection extends BillingClient {
}
