// Stand-in: the Play Billing library's PurchasesResponseListener.
package m1;

public interface j_2 extends com.android.billingclient.api.PurchasesResponseListener {
}
