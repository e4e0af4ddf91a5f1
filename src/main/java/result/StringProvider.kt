/*
 * A contract for suspending string loading and key lookup, with results wrapped in Outcome.
 */
package result

interface StringProvider {

    suspend fun load()

    fun getString(key: String): Outcome<String>

    sealed class Outcome<T> {

        data class Success<T>(val value: T) : Outcome<T>()
    }
}
