/*
 * Defines the value types passed between the app and its billing backend: product requests and
 * store details, purchase and connection outcomes, log events, and subscription periods.
 * SubscriptionPeriod.parse turns ISO 8601 text into one of its cases, and days gives each case a
 * length in days.
 */
package com.jalnenex.billing.core

/** A product the app asks the store for. */
data class ProductRequest(val id: String, val type: ProductType)

enum class ProductType { LIFETIME, SUBSCRIPTION, CONSUMABLE, UNDEFINED }

/** A product as the store describes it; priceMicros is the price in millionths. */
data class ProductInfo(
    val productId: String,
    val description: String,
    val price: String,
    val priceMicros: Long,
    val type: ProductType,
    val currencyCode: String,
    val subscriptionPeriod: SubscriptionPeriod,
    val trialPeriod: SubscriptionPeriod
)

sealed class PurchaseResult {
    object Success : PurchaseResult()
    object NoPurchases : PurchaseResult()
    object Error : PurchaseResult()
    object ProductNotFound : PurchaseResult()
    data class Failure(val code: Int) : PurchaseResult()
    object Cancelled : PurchaseResult()
    object Unknown : PurchaseResult()
}

sealed class ConnectionState {
    object Disconnected : ConnectionState()
    object Connecting : ConnectionState()
    object Connected : ConnectionState()
    data class Error(val code: Int) : ConnectionState()
}

/** A billing analytics event: name and string params. */
data class LogEvent(val name: String, val params: Map<String, String>)

/** An ISO 8601 period such as "P1W", "P3M", "P1Y" or "P3D"; None for an empty text. */
sealed class SubscriptionPeriod {
    abstract val days: Int

    data class Day(val amount: Int) : SubscriptionPeriod() {
        override val days: Int get() = amount
    }

    data class Week(val amount: Int) : SubscriptionPeriod() {
        override val days: Int get() = amount * 7
    }

    data class Month(val amount: Int) : SubscriptionPeriod() {
        /**
         * Months count as 30 days and years as 365, so P3M gives 90 and P1Y gives 365. These
         * lengths are approximate.
         */
        override val days: Int get() = amount * 30
    }

    data class Year(val amount: Int) : SubscriptionPeriod() {
        override val days: Int get() = amount * 365
    }

    object None : SubscriptionPeriod() {
        override val days: Int get() = 0
    }

    object Unknown : SubscriptionPeriod() {
        override val days: Int get() = 0
    }

    companion object {
        /**
         * Only a single number followed by a single unit letter matches. Compound periods such as
         * P1Y2M fall to Unknown.
         */
        private val pattern = Regex("P(\\d+)([DWMY])")

        fun parse(period: String?): SubscriptionPeriod {
            // Null and empty text both give None. Its days is 0, the same as Unknown.
            if (period.isNullOrEmpty()) return None
            val match = pattern.matchEntire(period) ?: return Unknown
            // The group holds only digits, but a number beyond Int range throws
            // NumberFormatException.
            val amount = match.groupValues[1].toInt()
            // The regex allows only D, W, M or Y, so else covers Y alone. For example, P2W becomes
            // Week(2), which is 14 days.
            return when (match.groupValues[2]) {
                "D" -> Day(amount)
                "W" -> Week(amount)
                "M" -> Month(amount)
                else -> Year(amount)
            }
        }
    }
}
