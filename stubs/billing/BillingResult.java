// Stand-in for the Play Billing library's BillingResult: a response code (0 OK, 1 USER_CANCELED,
// 7 ITEM_ALREADY_OWNED, -1 SERVICE_DISCONNECTED, ...) and a debug message. Its instances are m1.g_2.
package billing;

public abstract class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public final int getResponseCode() {
        return a;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
