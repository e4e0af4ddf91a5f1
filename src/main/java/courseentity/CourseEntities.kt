package courseentity

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import app.db.model.LessonDbo
import java.util.Date

// Course tables and views of idioms_db (columns as IdiomsDatabase_Impl creates them).

@Entity(tableName = "courses")
data class Course(
    @PrimaryKey val id: String,
    val name: String,
    val description: String,
    val finish: String,
    val subject: String,
    val img: String,
    @ColumnInfo(name = "color") val imgBgColor: String,
    @ColumnInfo(name = "couse_order") val order: Int,
)

@Entity(tableName = "new_courses")
data class NewCourse(@PrimaryKey val id: String)

@Entity(tableName = "course_open_time")
data class CourseOpenTime(
    @PrimaryKey @ColumnInfo(name = "course_id") val courseId: String,
    val time: Date,
)

/** Row of final_test_results: stars = mistakes, all = result, attempts = occurence. */
@Entity(tableName = "final_test_results")
data class CourseStatusEntity(
    @PrimaryKey @ColumnInfo(name = "course_id") val id: String,
    @ColumnInfo(name = "mistakes") val stars: Int?,
    @ColumnInfo(name = "result") val all: Int?,
    @ColumnInfo(name = "occurence") val attempts: Int?,
)

/** View course_with_params: courses opened at least once, with their open time and test result. */
@DatabaseView(viewName = "course_with_params")
data class CourseWithParams(
    @Embedded val course: Course,
    val time: Date?,
    val mistakes: Int?,
    val result: Int?,
)

/** A course with its final-test status (null when the test was never taken). */
data class CourseWithResult(
    @Embedded val course: Course,
    @Relation(parentColumn = "id", entityColumn = "course_id") val status: CourseStatusEntity?,
)

data class CourseWithLessons(
    @Embedded val course: Course,
    @Relation(parentColumn = "id", entityColumn = "course_id") val lessons: List<LessonDbo>,
)
