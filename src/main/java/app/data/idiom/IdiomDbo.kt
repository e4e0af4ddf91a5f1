package app.data.idiom

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Property names differ from stored column names (idiomLessonId is lesson_id, order is
 * idiom_order); renaming a property keeps the schema, renaming a column changes it.
 */
@Entity(tableName = "idioms")
data class IdiomDbo(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "idiom")
    val idiom: String,
    @ColumnInfo(name = "meaning")
    val meaning: String,
    @ColumnInfo(name = "localized_meaning")
    val localizedMeaning: String,
    @ColumnInfo(name = "example")
    val example: String,
    @ColumnInfo(name = "picture_url")
    val pictureUrl: String,
    @ColumnInfo(name = "idiom_speech")
    val idiomSpeechUrl: String,
    @ColumnInfo(name = "example_speech")
    val exampleSpeechUrl: String,
    @ColumnInfo(name = "lesson_id")
    val idiomLessonId: String?,
    @ColumnInfo(name = "journey_id")
    val idiomJourneyId: String?,
    @ColumnInfo(name = "idiom_order")
    val order: Int,
    @ColumnInfo(name = "language")
    val language: String,
) {
    companion object
}
