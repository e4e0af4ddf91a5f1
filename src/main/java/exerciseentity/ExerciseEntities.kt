package exerciseentity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation

@Entity(tableName = "idiom_exercise")
data class IdiomExercise(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "idiom_id") val idiomId: String,
    val question: String,
    @ColumnInfo(name = "exercise_type") val exerciseType: String,
    val order: Int,
)

/** The id is the exercise id and the position, so it is the same on every refresh. */
@Entity(tableName = "exercise_variant")
data class ExerciseVariant(
    val variant: String,
    @ColumnInfo(name = "exercise_id") val exerciseId: String,
    val order: Int,
) {
    @PrimaryKey
    var id: String = "${exerciseId}_$order"
}

data class IdiomTag(
    @Embedded val exercise: IdiomExercise,
    @Relation(parentColumn = "id", entityColumn = "exercise_id") val variants: List<ExerciseVariant>?,
)
