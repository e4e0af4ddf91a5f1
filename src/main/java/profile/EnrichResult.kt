package profile

/** Outcome of sending a conversion. */
sealed class EnrichResult {
    object Success : EnrichResult()
    data class Failure(val e: Exception) : EnrichResult()
}
