/*
 * Pairs an idiom id, stored as idiom_id and used as the key, with its favorite flag column.
 */
package app.data.idiom

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class FavoriteIdiomDbo(
    @PrimaryKey
    @ColumnInfo(name = "idiom_id")
    val idiomId: String,
    @ColumnInfo(name = "favorite")
    val isFavorite: Boolean,
) {
    companion object
}
