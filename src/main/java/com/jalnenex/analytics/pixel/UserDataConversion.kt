/*
 * Builds UserData from a profile: IP and agent pass through raw, while other fields are SHA-256
 * hashed, keeping null and empty as is.
 */
package com.jalnenex.analytics.pixel

import profile.UserProfile

internal fun UserProfile.toUserData(ip: String, agent: String, country: String?) = UserData(
  publicIp = ip,
  userAgent = agent,
  country = country.hashWithSha256,
  firstName = firstName.hashWithSha256,
  lastName = lastName.hashWithSha256,
  email = email.hashWithSha256,
  gender = gender?.code.hashWithSha256
)
