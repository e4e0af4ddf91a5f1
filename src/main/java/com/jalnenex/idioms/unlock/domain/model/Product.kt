package com.jalnenex.idioms.unlock.domain.model

import com.jalnenex.billing.core.ProductType
import com.jalnenex.billing.core.SubscriptionPeriod

/**
 * A subscription offered on the course unlock screen. pricePerWeek holds the store's price text of
 * the whole subscription; priceAmount and priceCurrency give the price per week. isSelected is
 * the user's choice in the list.
 */
data class Product(
    val id: String,
    val discount: Int,
    val period: SubscriptionPeriod,
    val courseType: ProductType,
    val pricePerWeek: String,
    val priceCurrency: String,
    val priceAmount: Int,
    val name: String,
    val mostPopular: Boolean,
) {
    var isSelected: Boolean = false
}
