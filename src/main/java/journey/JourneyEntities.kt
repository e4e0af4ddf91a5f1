/*
 * Room entities for journeys: the journey itself, its result and its occurrence count, each keyed
 * by the journey id. A view row embeds a journey with a nullable result and occurrence.
 */
package journey

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The order property is stored in the journey_order column, since ORDER is an SQL keyword.
 */
@Entity(tableName = "journey_db")
data class Journey(
    @PrimaryKey val id: String,
    val color: String,
    @ColumnInfo(name = "journey_order") val order: Int,
    val picture: String,
    val title: String,
    val language: String,
)

@Entity(tableName = "journey_result")
data class JourneyResult(
    @PrimaryKey @ColumnInfo(name = "journey_id") val journeyId: String,
    @ColumnInfo(name = "journey_result") val journeyResult: Int?,
)

@Entity(tableName = "journey_occurrence")
data class JourneyOccurrence(
    @PrimaryKey @ColumnInfo(name = "journey_id") val id: String,
    @ColumnInfo(name = "journey_occurrence") val occurrence: Int,
)

/** Row of the view journey_with_params. */
@DatabaseView(viewName = "journey_with_params")
data class JourneyEntity(
    @Embedded val journey: Journey,
    @ColumnInfo(name = "journey_result") val result: Int?,
    @ColumnInfo(name = "journey_occurrence") val occurrence: Int?,
)
