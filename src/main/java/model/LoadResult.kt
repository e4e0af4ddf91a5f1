package model

/** Outcome of loading a set of files. */
sealed class LoadResult {
    object Success : LoadResult()
    data class Failure(val e: Exception) : LoadResult()
}
