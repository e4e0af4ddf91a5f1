package com.jalnenex.analytics.pixel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of a Conversions API request. */
@Serializable
data class Payload(
    @SerialName("data")
    val data: List<FacebookPixelEvent>,
    @SerialName("test_event_code")
    val testEventCode: String? = null
)
