// Stand-in for the Play Billing library's log event builder: an event of a billing operation
// (reason, operation type) with its result.
package util;

import billing.BillingResult;

public final class ViewLifecycleKt {
    public static String createLogEvent(int reason, int type, BillingResult result) {
        return "reason " + reason + ", type " + type + ": " + result;
    }
}
