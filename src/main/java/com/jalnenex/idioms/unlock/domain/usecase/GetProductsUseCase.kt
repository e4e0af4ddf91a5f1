/*
 * Loads billing product info and turns three subscription products into Product models for the
 * unlock screen. execute asks PurchaseBackend for all products, picks the week, year and quarter
 * entries in that fixed order, and builds each model from its list index. The index picks the
 * label and, for index 1, the discount and the most-popular flag. Display text comes from the
 * store's price string, while priceAmount is computed from priceMicros scaled to one week by
 * getPeriodMultiplier.
 */
package com.jalnenex.idioms.unlock.domain.usecase

import com.jalnenex.billing.core.PurchaseBackend
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.billing.core.SubscriptionPeriod
import com.jalnenex.idioms.unlock.domain.model.Product
import com.jalnenex.idioms.unlock.domain.model.UnlockConstants
import extensions.lazyNone
import javax.inject.Inject
import kotlin.math.roundToInt

class GetProductsUseCase @Inject constructor(
    private val billingManager: PurchaseBackend
) : UseCase<Unit, List<Product>>() {

    /**
     * Matches runs of digits, dots, commas and whitespace, so "4,99 €" yields "4,99 ";
     * nonNumberRegex matches the other characters, such as the currency symbol.
     */
    val numberRegex by lazyNone { Regex("[\\d\\.\\,\\s]+") }
    val nonNumberRegex by lazyNone { Regex("[^\\d\\.\\,\\s]+") }

    /**
     * Returns the factor that turns a whole-subscription price into a weekly one, taking a month
     * as 4 weeks and a year as 48, so a 1-year plan gives 1/48; None and Unknown give 0, which
     * makes priceAmount 0.
     */
    private fun getPeriodMultiplier(period: SubscriptionPeriod): Float {
        return when (period) {
            is SubscriptionPeriod.Day -> 7.0f / period.amount
            is SubscriptionPeriod.Week -> 1 / period.amount.toFloat()
            is SubscriptionPeriod.Month -> 1 / (period.amount * 4.0f)
            is SubscriptionPeriod.Year -> 1 / (period.amount * 12.0f * 4.0f)
            SubscriptionPeriod.None,
            SubscriptionPeriod.Unknown -> 0.0f
        }
    }

    override suspend fun execute(params: Unit): List<Product> {
        val productTypes = listOf("idioms_week", "idioms_year", "idioms_quarter")
        val labels = listOf(UnlockConstants.WEEK, UnlockConstants.YEAR, UnlockConstants.QUARTER)

        val products = billingManager.getProductsInfo()
            .let { purchases ->
                productTypes.map { productType ->
                    purchases.first {
                        // first throws NoSuchElementException if the backend has no product with
                        // this id.
                        it.productId == productType
                    }
                }
            }
            .mapIndexed { index, purchase ->
                val period = purchase.subscriptionPeriod
                // Only a one-week subscription gets its price text rounded; for "4,99 €" the match
                // "4,99 " is trimmed, becomes 4.99, rounds to 5, and the text becomes "5 €".
                val price = if (period is SubscriptionPeriod.Week) {
                    if (period.amount == 1) {
                        // Rounds the number in the price text, falling back to 0 when it can't be parsed
                        (numberRegex.find(purchase.price)
                            ?.value
                            ?.trim()
                            ?.replace(",", ".")
                            ?.toFloatOrNull()
                            ?.roundToInt() ?: 0)
                            .let {
                                purchase.price.replace(numberRegex, "$it ")
                            }
                    } else {
                        purchase.price
                    }
                } else {
                    purchase.price
                }

                // Index 1 is always the year product, because of the order in productTypes.
                val discount = if (index == 1) 80 else 0
                // For "$4.99" this is "$"; if the price text has no such characters, the currency
                // code is used.
                val priceCurrency = nonNumberRegex.find(purchase.price)?.value ?: purchase.currencyCode
                // Example: a yearly priceMicros of 48_000_000 times 1/48 is 1_000_000, which gives
                // 1.
                val priceAmount = ((purchase.priceMicros * getPeriodMultiplier(period)) / 1_000_000).roundToInt()

                Product(
                    id = purchase.productId,
                    discount = discount,
                    period = period,
                    courseType = purchase.type,
                    pricePerWeek = price, //price per whole subscription
                    priceCurrency = priceCurrency,
                    priceAmount = priceAmount,
                    name = labels[index],
                    mostPopular = index == 1
                )
            }

        return products
    }
}
