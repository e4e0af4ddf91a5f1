/*
 * Room table holding one progress row per idiom, keyed by idiom_id, with a nullable learning rate,
 * repeat count and first and last timestamps.
 */
package app.data.idiom

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room can store the Date fields only through a registered type converter.
 */
@Entity(tableName = "idiom_learning_rate")
data class IdiomLearningRateDbo(
    @PrimaryKey
    @ColumnInfo(name = "idiom_id")
    val idiomId: String,
    @ColumnInfo(name = "learning_rate")
    val learningRate: Int?,
    @ColumnInfo(name = "repeat_count")
    val repeatCount: Int?,
    @ColumnInfo(name = "first_learn_timestamp")
    val firstLearnTimeStamp: Date?,
    @ColumnInfo(name = "last_repeat_timestamp")
    val lastRepeatTimeStamp: Date?,
) {
    companion object
}
