package org.dortetec.audaters.view.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.support.AdSettings
import app.support.BindingFragment
import app.ui.adapter.ItemClickListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import databinding.FragmentUserBinding
import gyshile.mutant.creatures.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The premium screen: a row per "nanoprem" product the billing client reports. A tap buys it, or,
 * for a premium user, asks whether to cancel the subscription.
 */
class UserFragment : BindingFragment<FragmentUserBinding>(FragmentUserBinding::inflate) {

    companion object {
        @JvmField
        val defaultMode: Int = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = viewLifecycleOwner
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf("nanoprem")).setType("subs").build()
        // The answer may come on any thread; the rows are added on the main one while the view lives.
        AdSettings.getBillingClient().querySkuDetailsAsync(params) { _, products ->
            owner.lifecycleScope.launch(Dispatchers.Main) { products?.forEach { showProduct(it) } }
        }
    }

    private fun showProduct(product: SkuDetails) {
        val products = binding!!.products
        val row = layoutInflater.inflate(R.layout.item_product, products, false) as TextView
        // Empty for a product without a period
        val period = AdSettings.formatDuration(requireContext(), product.subscriptionPeriod, true)
        row.text = if (period.isEmpty()) product.title else "${product.title} / $period"
        row.setOnClickListener { clicked ->
            if (AdSettings.hasFlag()) {
                ItemClickListener(this, 3, product).onClick(clicked)
            } else {
                val flow = BillingFlowParams.newBuilder().setSkuDetails(product).build()
                AdSettings.getBillingClient().launchBillingFlow(requireActivity(), flow)
            }
        }
        products.addView(row)
    }
}
