/*
 * Extracts a DataResult's value, treating error and loading as absent: getOrNull returns null and
 * getOrDefault returns the given default.
 */
package com.jalnenex.idioms.common

inline fun <T> DataResult<T>.getOrNull(): T? =
  when (this) {
    is DataResult.Success -> data
    is DataResult.Error -> null
    DataResult.Loading -> null
  }

inline fun <T> DataResult<T>.getOrDefault(defaultValue: T) : T =
  when (this) {
    is DataResult.Success -> data ?: defaultValue
    is DataResult.Error -> defaultValue
    DataResult.Loading -> defaultValue
  }
