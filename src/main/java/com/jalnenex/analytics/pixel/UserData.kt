/*
 * Holds user fields serialized under short wire names, where only IP and user agent are required;
 * toUserData fills the optional fields with SHA-256 hex strings.
 */
package com.jalnenex.analytics.pixel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserData(
  @SerialName("client_ip_address") val publicIp: String,
  @SerialName("client_user_agent") val userAgent: String,
  val country: String? = null,
  @SerialName("fn") val firstName: String? = null,
  @SerialName("ln") val lastName: String? = null,
  @SerialName("em") val email: String? = null,
  @SerialName("ge") val gender: String? = null,
)
