/*
 * Room entities for the hidden gem game: idiom rows keyed by idiom id, and level rows and
 * per-level results keyed by level id. A view row embeds a level with its idiom count and an
 * optional time and hint count.
 */
package hiddengem

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

// Hidden gem tables of games_db.

@Entity(tableName = "hidden_gem_idiom_db")
class GemIdiomRecord {
    @ColumnInfo(name = "missed_word") var missedWord: String = ""
    @PrimaryKey @ColumnInfo(name = "idiom_id") var idiomId: String = ""
    var idiom: String = ""
    var meaning: String = ""
    @ColumnInfo(name = "level_id") var levelId: Int = 0
}

@Entity(tableName = "hidden_gem_level_db")
class GemLevelPayload {
    @PrimaryKey @ColumnInfo(name = "level_id") var levelId: Int = 0
}

@Entity(tableName = "hidden_gem_level_result")
class GemProgress {
    var hints: Int = 0
    /**
     * level_id is the primary key, so the table holds at most one result per level.
     */
    @PrimaryKey @ColumnInfo(name = "level_id") var levelId: Int = 0
    var time: Int = 0
}

/** Row of hidden_gem_level_view. */
@DatabaseView(viewName = "hidden_gem_level_view")
data class GemLevelRow(
    @Embedded val level: GemLevelPayload,
    val idiomCount: Int,
    val time: Int?,
    val hints: Int?,
)
