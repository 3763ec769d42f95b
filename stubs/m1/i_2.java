// Stand-in: the Play Billing library's PurchasesUpdatedListener.
package m1;

public interface i_2 extends com.android.billingclient.api.PurchasesUpdatedListener {
}
