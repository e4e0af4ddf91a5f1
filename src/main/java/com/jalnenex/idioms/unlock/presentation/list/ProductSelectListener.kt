package com.jalnenex.idioms.unlock.presentation.list

import com.jalnenex.idioms.unlock.domain.model.Product

/**
 * Told which subscription the user tapped.
 */
internal interface ProductSelectListener {
    fun onSelect(product: Product)
}
