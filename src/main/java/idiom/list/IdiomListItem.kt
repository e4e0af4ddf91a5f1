/*
 * Sealed list rows: an idiom entry with progress, or a letter header.
 */
package idiom.list

sealed class IdiomListItem {
    data class MyIdiomItem(
        val id: String,
        val idiom: String,
        val progress: Int
    ) : IdiomListItem()

    data class MyIdiomHeader(
        val letter: String
    ) : IdiomListItem()
}
