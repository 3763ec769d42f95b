// Stand-in: the Play Billing library's BillingResult (see billing.BillingResult).
package m1;

public final class g_2 extends billing.BillingResult {
    public g_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
