/*
 * Shows a list of products in a RecyclerView and keeps one product id marked as selected.
 * submitList replaces the whole backing list and redraws it. Each bound holder gets the one shared
 * selectListener; on a tap it flags the tapped product, clears the flag on the rest, redraws every
 * row and then passes the product to onItemSelected.
 */
package com.jalnenex.idioms.unlock.presentation.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.unlock.databinding.ProductItemBinding
import com.jalnenex.idioms.unlock.domain.model.Product

internal class ProductListAdapter(
    val onItemSelected: (Product) -> Unit
) : RecyclerView.Adapter<ProductViewHolder>() {

    private val items = mutableListOf<Product>()

    private val selectListener : ProductSelectListener = object : ProductSelectListener {
        override fun onSelect(product: Product) {
            // Matching is by id, so every item sharing the tapped id is flagged and all others are
            // cleared.
            items.forEach { it.isSelected = it.id == product.id }
            notifyDataSetChanged()
            onItemSelected(product)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(binding = ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(item = items[position], selectListener = selectListener)
    }

    fun submitList(list: List<Product>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
