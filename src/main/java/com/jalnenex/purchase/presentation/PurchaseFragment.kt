/*
 * Purchase screen that loops an animation and shows an offer title for the product its view model
 * publishes. Each ProductInfo from purchaseFlow goes to bindProductInfo, which builds a price text
 * for the subscription period and puts it into the title, with the trial length in days or without
 * it.
 */
package com.jalnenex.purchase.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalnenex.idioms.common.utils.playRepeatable
import com.jalnenex.idioms.R
import com.jalnenex.purchase.databinding.FragmentPurchaseBinding
import com.jalnenex.billing.core.ProductInfo
import com.jalnenex.billing.core.SubscriptionPeriod
import extensions.EMPTY
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PurchaseFragment : BaseFragment(R.layout.fragment_purchase) {

    private val binding by viewBinding(FragmentPurchaseBinding::bind)

    private val viewModel: PurchaseViewModel by viewModels()

    @OptIn(InternalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once the lifecycle reaches started and is suspended while it is below started.
        lifecycleScope.launchWhenStarted {
            binding.lvPurchase.playRepeatable(62, 130)
        }

        // Collected in the fragment's lifecycleScope; the flow replays its last product, so a new
        // collector gets the title at once.
        viewModel.purchaseFlow
            .onEach { productInfo -> bindProductInfo(productInfo) }
            .launchIn(lifecycleScope)
    }

    private fun bindProductInfo(productInfo: ProductInfo) {
        val priceAmount = productInfo.price
        // Any other period gives an empty string. A trailing dot is cut once, e.g. "4.99 a week."
        // becomes "4.99 a week".
        val price = when (productInfo.subscriptionPeriod) {
            is SubscriptionPeriod.Month -> getString(R.string.purchase_amount_per_month, priceAmount)
            is SubscriptionPeriod.Week -> getString(R.string.purchase_amount_per_week, priceAmount)
            is SubscriptionPeriod.Year -> getString(R.string.purchase_amount_per_year, priceAmount)
            else -> String.EMPTY
        }.run { if (endsWith(".")) substringBeforeLast(".") else this }

        // When trialPeriod is None only the price is shown; otherwise the trial's day count is
        // added.
        binding.titleView.text =
            if (productInfo.trialPeriod == SubscriptionPeriod.None) {
                getString(R.string.purchase_trial, price)
            } else {
                getString(R.string.purchase_trial_days, productInfo.trialPeriod.days, price)
            }
    }
}
