/*
 * Models a data load as a success with a value, an error with an exception, or loading, each
 * printed in a short bracketed form.
 */
package com.jalnenex.idioms.common

sealed class DataResult<out R> {
  data class Success<out T>(val data: T) : DataResult<T>()
  data class Error(val exception: Exception) : DataResult<Nothing>()
  object Loading : DataResult<Nothing>()

  override fun toString(): String {
    return when (this) {
      is Success<*> -> "Success[data=$data]"
      is Error -> "Error[exception=$exception]"
      Loading -> "Loading"
    }
  }
}
