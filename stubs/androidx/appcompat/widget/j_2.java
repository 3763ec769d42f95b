// Stand-in for the Play Billing library's timeout action of an acknowledge request: it logs the
// timeout.
package androidx.appcompat.widget;

import billing.BillingConnectionImpl;
import billing.BillingResults;
import util.ViewLifecycleKt;

public final class j_2 implements Runnable {
    public final BillingConnectionImpl client;
    public final Object listener;
    public final int kind;

    public j_2(BillingConnectionImpl client, Object listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.logger.log(ViewLifecycleKt.createLogEvent(24, 3, BillingResults.SERVICE_TIMEOUT));
    }
}
