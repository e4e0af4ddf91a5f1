package blockbreaker

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

// Block breaker (match game) tables of games_db.

@Entity(tableName = "block_breaker_idiom")
class LevelIdiomRecord {
    var base: String = ""
    @ColumnInfo(name = "missing_word") var missingWord: String = ""
    @PrimaryKey @ColumnInfo(name = "idiom_id") var idiomId: String = ""
    /** The asset rows carry no idiom text; the column is NOT NULL, so it defaults to empty. */
    var idiom: String = ""
    var meaning: String = ""
    @ColumnInfo(name = "level_id") var levelId: Int = 0
}

@Entity(tableName = "block_breaker_level")
class LevelRecord {
    @PrimaryKey @ColumnInfo(name = "level_id") var levelId: Int = 0
}

@Entity(tableName = "block_breaker_level_result")
class BlockBreakerProgress {
    var mistakes: Int = 0
    @PrimaryKey @ColumnInfo(name = "level_id") var levelId: Int = 0
    var time: Int = 0
}

/** Row of block_breaker_level_view. */
@DatabaseView(viewName = "block_breaker_level_view")
data class IdiomProgressRow(
    @Embedded val level: LevelRecord,
    val idiomCount: Int,
    val time: Int?,
    val mistakes: Int?,
)
