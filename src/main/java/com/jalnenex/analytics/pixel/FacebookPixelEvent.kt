/*
 * Serializable event record whose defaulted fields are still written out because of @Required,
 * while eventSourceUrl and userData have no default and must be passed in.
 */
package com.jalnenex.analytics.pixel

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * eventTime defaults to the current time in whole seconds, taken each time an instance is built:
 * 1,700,000,000,123 ms becomes 1,700,000,000.
 */
@Serializable
data class FacebookPixelEvent(
    // By default Event Name value is Purchase
    @Required
    @SerialName("event_name")
    val eventName: String = "Purchase",
    @Required
    @SerialName("event_time")
    val eventTime: Long = TimeUnit.MILLISECONDS.toSeconds(Date().time),
    @SerialName("event_source_url")
    val eventSourceUrl: String,
    @Required
    @SerialName("action_source")
    val actionSource: String = "website",
    @SerialName("user_data")
    val userData: UserData,
    @Required
    @SerialName("custom_data")
    val customData: CustomData? = CustomData()
)
