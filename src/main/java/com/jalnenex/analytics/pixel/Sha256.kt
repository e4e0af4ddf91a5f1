/*
 * Computes SHA-256 hex digests of strings, with a nullable form that leaves null and empty input
 * unhashed.
 */
package com.jalnenex.analytics.pixel

import java.security.MessageDigest

internal fun String.hashWithSha256(): String {

  val bytes = this.toByteArray()
  val md = MessageDigest.getInstance("SHA-256")
  val digest = md.digest(bytes)
  // Each byte becomes two lowercase hex digits, so the result is 64 characters.
  return digest.fold("") { str, it -> str + "%02x".format(it) }
}

internal val String?.hashWithSha256
  get() = this?.run { if (isEmpty()) "" else this.hashWithSha256() }
