/*
 * Immutable idiom entry with id, progress and favorite flag, readable only through its getter
 * functions.
 */
package app.journey.model

data class JourneyFinishIdiomItem(
    private val id: String,
    private val progress: Int,
    private val idiom: String,
    private val isFavorite: Boolean,
) {
    fun getId() = id
    fun getIdiom() = idiom
    fun getProgress() = progress
    fun isFavorite() = isFavorite
}
