/*
 * Lesson record tied to a course by courseId, with display fields and order.
 */
package app.db.model

data class LessonDbo(
    val id: String,
    val name: String,
    val courseId: String,
    val img: String,
    val color: String,
    val order: Int,
) {
    companion object
}
