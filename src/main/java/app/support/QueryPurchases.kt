package app.support

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.jvm.internal.Ref

fun QueryPurchases(productType: QueryPurchasesParams.Builder, loadPurchases: Ref.ObjectRef<List<Purchase>>) {
    // The list arrives later through the listener. loadPurchases.element is unset until the
    // listener runs.
    AdSettings.getBillingClient().queryPurchasesAsync(
        productType.build(),
        PurchasesResponseListener { _, purchases -> loadPurchases.element = purchases }
    )
}
