// Stand-in for the Play Billing library's shared BillingResult values.
package billing;

import m1.g_2;

public final class BillingResults {
    public static final g_2 OK = new g_2(0, "");
    public static final g_2 USER_CANCELED = new g_2(1, "The user did not buy.");
    public static final g_2 NOT_READY = new g_2(-1, "Billing client is not ready.");
    public static final g_2 SERVICE_DISCONNECTED = new g_2(-1, "Service connection is disconnected.");
    public static final g_2 SERVICE_TIMEOUT = new g_2(-3, "Timeout communicating with service.");
    public static final g_2 UNSUPPORTED = new g_2(-2, "Client does not support acknowledging purchases.");
    public static final g_2 INVALID_TOKEN = new g_2(5, "Invalid purchase token.");
}
