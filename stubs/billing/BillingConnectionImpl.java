// Stand-in for the Play Billing library's client, with no Play Store behind it. It connects at
// once and answers unpaid: it owns no purchase until a test calls addPurchase, and a billing flow
// buys nothing (USER_CANCELED) unless a test added a purchase of that product. It lists one
// product, the app's "nanoprem" subscription; a purchase query returns only owned purchases of the
// asked type (a product it doesn't list counts as "inapp"). Acknowledged tokens are recorded.
// Listeners are called on the main thread, as the library does.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import m1.g_2;

public final class BillingConnectionImpl extends BillingConnection {
    public static final String PRODUCT = "{\"productId\":\"nanoprem\",\"type\":\"subs\",\"title\":\"Premium\",\"price\":\"$0.99\",\"subscriptionPeriod\":\"P1M\"}";

    public final PurchasesUpdatedListener listener;
    public final BillingLogger logger = new BillingLogger();
    public final List<Purchase> purchases = new CopyOnWriteArrayList<>();
    public final List<String> acknowledged = new CopyOnWriteArrayList<>();
    public boolean supportsAcknowledge;
    private boolean ready;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public BillingConnectionImpl(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Only tests call this: the store then owns the purchase. */
    public void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        supportsAcknowledge = true;
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResults.OK));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        g_2 result = getConnectionResult();
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : ready ? purchases : Collections.<Purchase>emptyList()) {
            if ((purchase.c().contains("nanoprem") ? "subs" : "inapp").equals(params.productType)) {
                owned.add(purchase);
            }
        }
        handler.post(() -> responseListener.onQueryPurchasesResponse(result, owned));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        try {
            SkuDetails product = new SkuDetails(PRODUCT);
            if (ready && params.skus.contains(product.getSku())) {
                found.add(product);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        g_2 result = getConnectionResult();
        handler.post(() -> responseListener.onSkuDetailsResponse(result, found));
    }

    /** Reports an owned purchase of the product as bought, else that the user bought nothing. */
    @Override
    public g_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (Purchase purchase : purchases) {
            if (purchase.c().contains(params.skuDetails.getSku())) {
                handler.post(() -> listener.onPurchasesUpdated(BillingResults.OK, Collections.singletonList(purchase)));
                return BillingResults.OK;
            }
        }
        handler.post(() -> listener.onPurchasesUpdated(BillingResults.USER_CANCELED, null));
        return BillingResults.OK;
    }

    public Handler getHandler() {
        return handler;
    }

    public g_2 getConnectionResult() {
        return ready ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
    }

    /**
     * Runs task on the client's thread; if it still runs at 95% of timeoutMillis it is cancelled
     * and onTimeout runs on handler.
     */
    public Future runAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "billing");
                thread.setDaemon(true);
                return thread;
            });
        }
        Future future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }
}
