// Stand-in for the Play Billing library's AcknowledgePurchaseParams and its builder (kind 0 the
// builder, 1 the built params): the token of the purchase to acknowledge.
package billing;

public class AcknowledgeRequest {
    public final int kind;
    public String purchaseToken;

    public AcknowledgeRequest(int kind) {
        this.kind = kind;
    }
}
