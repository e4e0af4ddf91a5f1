/*
 * Fills one product row from a Product and sends taps on the row to the adapter's listener.
 * Holders are reused, so bind sets every view each time, including visibility and the selected
 * flag on the row view.
 */
package com.jalnenex.idioms.unlock.presentation.list

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.R
import com.jalnenex.idioms.unlock.databinding.ProductItemBinding
import com.jalnenex.idioms.unlock.domain.model.Product

internal class ProductViewHolder(
    private val binding: ProductItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(item: Product, selectListener: ProductSelectListener) {
        val context = itemView.context

        itemView.isSelected = item.isSelected

        binding.title.text = item.name

        // The price per week; the description below holds the price of the whole subscription.
        binding.price.text = "${item.priceAmount} ${item.priceCurrency}"
        // Shown only for a discount above zero, such as 0 hiding it; the text below is filled
        // either way.
        binding.discount.isVisible = item.discount > 0
        binding.discount.text = "${context.getString(R.string.discount_format, item.discount)}%"
        binding.description.text = item.pricePerWeek
        binding.quantity.isVisible = item.mostPopular
        binding.quantity.text = context.getString(R.string.product_most_popular)
        binding.action.text = context.getString(R.string.product_action)

        // A new listener is set on each bind, so a reused holder reports the item bound last.
        itemView.setOnClickListener { selectListener.onSelect(item) }
    }
}
