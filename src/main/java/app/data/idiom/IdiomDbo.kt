package app.data.idiom

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Property names differ from stored column names (meaning is signification, idiomLessonId is
 * course_id, order is order_num); renaming a property keeps the schema, renaming a column changes
 * it.
 */
@Entity(tableName = "idioms")
data class IdiomDbo(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "idiom")
    val idiom: String,
    @ColumnInfo(name = "signification")
    val meaning: String,
    @ColumnInfo(name = "signification_in_app_language")
    val localizedMeaning: String,
    @ColumnInfo(name = "example")
    val example: String,
    @ColumnInfo(name = "picture_url")
    val pictureUrl: String,
    @ColumnInfo(name = "speech_url")
    val idiomSpeechUrl: String,
    @ColumnInfo(name = "example_speech_url")
    val exampleSpeechUrl: String,
    @ColumnInfo(name = "course_id")
    val idiomLessonId: String?,
    @ColumnInfo(name = "journey_id")
    val idiomJourneyId: String?,
    @ColumnInfo(name = "order_num")
    val order: Int,
    @ColumnInfo(name = "language")
    val language: String,
) {
    companion object
}
