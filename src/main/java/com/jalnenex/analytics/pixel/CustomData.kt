/*
 * Serializable currency-and-value pair; @Required makes both keys serialize even when left at
 * their defaults.
 */
package com.jalnenex.analytics.pixel

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomData(
    @Required
    @SerialName("currency")
    val currency: String = "USD",
    @Required
    @SerialName("value")
    val price: String = "0"
)
