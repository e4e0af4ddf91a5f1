package com.jalnenex.analytics.pixel

import kotlinx.serialization.Serializable

/** Answer of the IP look-up (ip-api.com's JSON format): the public address and its country. */
@Serializable
data class IpResponse(
    val query: String = "",
    val countryCode: String? = null
) {
    companion object {
        fun empty() = IpResponse()
    }
}
