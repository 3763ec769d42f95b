package app.support

import app.store.CallbackHandler
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.jvm.internal.Ref

fun QueryPurchases(productType: QueryPurchasesParams.Builder, loadPurchases: Ref.ObjectRef<List<Purchase>>) {
    // The list arrives later through the listener, which also hands it to CallbackHandler.
    // loadPurchases.element is unset until the listener runs.
    AdSettings.getBillingClient().queryPurchasesAsync(
        productType.build(),
        PurchasesResponseListener { result, purchases ->
            loadPurchases.element = purchases
            CallbackHandler(0).onQueryPurchasesResponse(result, purchases)
        }
    )
}
