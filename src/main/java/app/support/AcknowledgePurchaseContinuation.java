/*
 * Acknowledges a purchase through the app's billing connection as a coroutine body. invokeSuspend
 * reads the token from the stored request and copies it into a new request. It then checks three
 * things in turn: the client is ready, the token is non-empty, and acknowledge is supported. On
 * the first check that fails it logs a result and returns. If all pass, it hands a task to the
 * client together with a timeout action and a handler. create copies the stored request into a new
 * instance for each run, and invoke builds that instance and runs it at once, returning Unit.
 */
package app.support;

import android.os.Handler;
import android.text.TextUtils;

import app.store.CallbackHandler;
import billing.AcknowledgeRequest;
import billing.BillingConnection;
import billing.BillingConnectionImpl;
import billing.BillingResult;
import billing.BillingResults;
import billing.BillingTask;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import coroutine.core.Coroutines;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.SuspendAction;
import kotlin.Unit;
import util.ViewLifecycleKt;

public final class AcknowledgePurchaseContinuation extends SuspendLambda implements SuspendAction {
    public final AcknowledgeRequest purchase;

    public AcknowledgePurchaseContinuation(AcknowledgeRequest acknowledgeRequest, Continuation completion) {
        super(2, completion);
        this.purchase = acknowledgeRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AcknowledgePurchaseContinuation(purchase, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AcknowledgePurchaseContinuation intention = (AcknowledgePurchaseContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        intention.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Coroutines.throwOnFailure(result);
        BillingConnection billingConnection = AdSettings.getBillingConnection();
        String purchaseToken = purchase.purchaseToken;
        // A null token fails with an exception before the connection is used. An empty token
        // passes here and is caught by the TextUtils check further down.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgeRequest requestObject = new AcknowledgeRequest(1);
        requestObject.purchaseToken = purchaseToken;
        CallbackHandler callbackHandler = new CallbackHandler(17);
        // The connection from AdSettings must be a BillingConnectionImpl, or this cast throws
        // ClassCastException.
        BillingConnectionImpl client = (BillingConnectionImpl) billingConnection;
        if (!client.isReady()) {
            BillingResult billingResult = BillingResults.NOT_READY;
            // Each failed check logs its own first code, always with 3 as the second code, then
            // returns Unit without throwing. The caller therefore sees a normal completion.
            client.logger.log(ViewLifecycleKt.createLogEvent(2, 3, billingResult));
            return Unit.INSTANCE;
        }
        if (TextUtils.isEmpty(requestObject.purchaseToken)) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Please provide a valid purchase token.");
            BillingResult billingResult2 = BillingResults.INVALID_TOKEN;
            client.logger.log(ViewLifecycleKt.createLogEvent(26, 3, billingResult2));
            return Unit.INSTANCE;
        }
        if (!client.supportsAcknowledge) {
            BillingResult billingResult3 = BillingResults.UNSUPPORTED;
            client.logger.log(ViewLifecycleKt.createLogEvent(27, 3, billingResult3));
            return Unit.INSTANCE;
        }
        // The task and the timeout action are given the same callbackHandler instance.
        BillingTask task = new BillingTask(client, requestObject, callbackHandler, 1);
        androidx.appcompat.widget.j_2 timeoutAction = new androidx.appcompat.widget.j_2(client, callbackHandler, 5);
        Handler handler = client.getHandler();
        // a null result means the request could not be started
        if (client.runAsync(task, 30000L, timeoutAction, handler) == null) {
            // When the run cannot start, the client's current connection result is logged rather
            // than a fixed result.
            BillingResult billingResult4 = client.getConnectionResult();
            client.logger.log(ViewLifecycleKt.createLogEvent(25, 3, billingResult4));
        }
        return Unit.INSTANCE;
    }
}
