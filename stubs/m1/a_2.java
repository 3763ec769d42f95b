// Stand-in: the Play Billing library's AcknowledgePurchaseParams builder (see billing.AcknowledgeRequest).
package m1;

public final class a_2 extends billing.AcknowledgeRequest {
    public a_2(int kind) {
        super(kind);
    }
}
