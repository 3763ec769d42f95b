package app.support

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a0_2
import app.store.CallbackHandler
import billing.BillingConnection
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import core.Registry
import gyshile.mutant.creatures.R
import kotlin.jvm.internal.Ref
import m1.g_2
import org.dortetec.audaters.MyApplication

object AdSettings {
    val nullState = MutableLiveData<Any?>(null)
    // The premium flag: 1 once a "nanoprem" purchase is seen (premiumState and liveData are it too).
    @JvmField val zeroState = a0_2<Any?>(0)
    @JvmField val premiumState = zeroState
    @JvmField val liveData = zeroState
    // Already owned (7) queries the purchases again; every other update goes to CallbackHandler.
    private val purchaseListener = PurchasesUpdatedListener { result, purchases ->
        if (result.responseCode == 7)
            QueryPurchases(
                QueryPurchasesParams.newBuilder().setProductType("inapp"),
                Ref.ObjectRef()
            )
        else CallbackHandler(0).onPurchasesUpdated(result, purchases)
    }
    private var client: BillingClient? = null
    var ready = false
    val initialized get() = ready

    fun instance() = this

    /** Starts the billing connection; once it is set up, the owned purchases are queried. */
    fun configure(registry: Registry) {
        getBillingClient().startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: g_2) {
                ready = billingResult.responseCode == 0
                if (ready) QueryPurchases(QueryPurchasesParams.newBuilder().setProductType("subs"), Ref.ObjectRef())
            }

            override fun onBillingServiceDisconnected() {
                ready = false
            }
        })
    }

    @JvmStatic
    fun getBillingConnection() = getBillingClient() as BillingConnection

    /**
     * The client is built on first use with the application context. Later calls return that same
     * instance.
     */
    fun getBillingClient(): BillingClient {
        val current = client

        if (current != null)
            return current

        val context = MyApplication.instance
        val result = BillingClient.newBuilder(context)
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build()

        client = result
        return result
    }

    // period looks like "P1M": the number between the first and the last character, the last one is the unit
    fun formatDuration(context:Context, period:String, singular:Boolean):String {
        // For "P3W" value is "3". A non-numeric middle yields an empty string.
        val value = period.drop(1).dropLast(1)

        return value.toIntOrNull()?.let { amount ->
            val useSingular = amount == 1 && singular

            // Any unit other than M or W falls back to days.
            when (
                when (period.last().toString()) {
                    "M" -> 4
                    "W" -> 3
                    else -> 2
                }
            ) {
                3 -> if (useSingular) context.getString(R.string.week) else context.resources.getQuantityString(R.plurals.week, amount, amount)
                4 -> if (useSingular) context.getString(R.string.month) else context.resources.getQuantityString(R.plurals.month, amount, amount)
                else -> if (useSingular) context.getString(R.string.day) else context.resources.getQuantityString(R.plurals.day, amount, amount)
            }
        } ?: ""
    }

    /**
     * True only when zeroState holds exactly 1, and null gives false.
     */
    fun hasFlag() = (zeroState.value as Int?) == 1

    /** Premium: no ads, no favourite apps, premium mods open. */
    fun isAdFree() = hasFlag()

    fun adsDisabled() = hasFlag()
}
