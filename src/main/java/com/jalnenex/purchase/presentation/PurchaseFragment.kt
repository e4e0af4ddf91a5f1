package com.jalnenex.purchase.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalnenex.idioms.common.utils.playRepeatable
import com.jalnenex.purchase.R
import com.jalnenex.purchase.databinding.FragmentPurchaseBinding
import com.jalnenex.purchase.domain.model.Period
import com.jalnenex.purchase.domain.model.ProductInfo
import extensions.EMPTY
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PurchaseFragment : BaseFragment(R.layout.fragment_purchase) {

    private val binding by viewBinding(FragmentPurchaseBinding::bind)

    private val viewModel: PurchaseViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.h {
            binding.lvPurchase.playRepeatable(from = 62, to = 130)
        }

        // Each emitted product rebinds the title. Collection stops when the fragment's
        // lifecycleScope ends.
        viewModel.purchaseFlow
            .onEach { productInfo -> bindProductInfo(productInfo) }
            .launchIn(lifecycleScope)
    }

    private fun bindProductInfo(productInfo: ProductInfo) {
        val priceAmount = productInfo.price
        // Any period other than month, week or year gives empty price text.
        val price = when (productInfo.subscriptionPeriod) {
            is Period.MONTH -> getString(R.string.purchase_amount_per_month, priceAmount)
            is Period.WEEK -> getString(R.string.purchase_amount_per_week, priceAmount)
            is Period.YEAR -> getString(R.string.purchase_amount_per_year, priceAmount)
            else -> String.EMPTY
        }.run { if (endsWith(".")) substringBeforeLast(".") else this }

        // A NONE intro offer uses the plain trial text. Any other offer puts its day count before
        // the price.
        binding.titleView.text =
            if (productInfo.introOffer == Period.NONE) {
                getString(R.string.purchase_trial, price)
            } else {
                getString(R.string.purchase_trial_days, productInfo.introOffer.days, price)
            }
    }
}
