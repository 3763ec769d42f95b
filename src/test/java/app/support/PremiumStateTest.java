/*
 * Drives the billing connection held by AdSettings directly through its listener, its purchase
 * list and the acknowledge continuation. It then reads the resulting flags. The connection is a
 * shared singleton, so reset restores its ready field, its lists and the zero state after each
 * test. Duration formatting is checked on ISO-8601 period strings.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import billing.AcknowledgeRequest;
import billing.BillingConnectionImpl;
import billing.BillingResults;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import m1.g_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The rules of the premium state: which purchases count, acknowledging, and subscription periods. */
@RunWith(RobolectricTestRunner.class)
public class PremiumStateTest {
    private final BillingConnectionImpl billing = (BillingConnectionImpl) AdSettings.INSTANCE.getBillingClient();

    @After
    public void reset() {
        // The acknowledge test turns ready off, and only reflection can turn it back on.
        ReflectionHelpers.setField(billing, "ready", true);
        billing.purchases.clear();
        billing.acknowledged.clear();
        AdSettings.zeroState.setValue(0);
    }

    /**
     * The signature is empty. Only the state and the acknowledged flag vary between the purchases
     * built here.
     */
    private static Purchase purchase(int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"nanoprem\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + ",\"purchaseToken\":\"t\"}", "");
    }

    @Test
    public void pendingGivesNothingAndAlreadyOwnedQueriesAgain() throws Exception {
        // Idling lets the connection finish starting, so it is ready before purchases are pushed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdSettings.INSTANCE.getReady());
        // A state 4 purchase must neither set the flag nor trigger an acknowledgement.
        billing.listener.onPurchasesUpdated(BillingResults.OK, List.of(purchase(4, false)));
        assertFalse(AdSettings.INSTANCE.hasFlag());
        assertTrue(billing.acknowledged.isEmpty());

        billing.addPurchase(purchase(0, true));
        // Result code 7 with a null list does not set the flag at once. The follow-up query runs
        // only when the main looper is idled.
        billing.listener.onPurchasesUpdated(new g_2(7, ""), null);
        assertFalse(AdSettings.INSTANCE.hasFlag());
        shadowOf(Looper.getMainLooper()).idle();
        // The re-query asks for "inapp", which finds none of the "nanoprem" subscription.
        assertFalse(AdSettings.INSTANCE.adsDisabled());
    }

    @Test
    public void acknowledgeNeedsAReadyConnectionAndAToken() throws Exception {
        AcknowledgeRequest request = new AcknowledgeRequest(0);
        request.purchaseToken = "t";
        // With the connection not ready, acknowledging only logs a NOT_READY result as the last
        // logger event and acknowledges nothing.
        ReflectionHelpers.setField(billing, "ready", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AcknowledgePurchaseContinuation(request, null));
        assertTrue(billing.logger.events.get(billing.logger.events.size() - 1).endsWith(BillingResults.NOT_READY.toString()));
        assertTrue(billing.acknowledged.isEmpty());

        // Even while the connection is still marked not ready, a request with no token throws
        // IllegalArgumentException rather than logging NOT_READY.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, new AcknowledgePurchaseContinuation(new AcknowledgeRequest(0), null)));
        assertEquals("Purchase token must be set", missing.getMessage());
    }

    @Test
    public void formatDuration() {
        Context context = RuntimeEnvironment.getApplication();
        // With true, a single month gives just "month". Three weeks keeps its count. With false,
        // two days reads "2 days". The malformed "PXM" gives an empty string rather than throwing.
        assertEquals("month", AdSettings.INSTANCE.formatDuration(context, "P1M", true));
        assertEquals("3 weeks", AdSettings.INSTANCE.formatDuration(context, "P3W", true));
        assertEquals("2 days", AdSettings.INSTANCE.formatDuration(context, "P2D", false));
        assertEquals("", AdSettings.INSTANCE.formatDuration(context, "PXM", true));
    }
}
