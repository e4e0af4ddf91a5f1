/*
 * Pairs a lesson id with its stars count; the companion allows extensions.
 */
package app.db.model

data class LessonResultDbo(
    val lessonId: String,
    val starsCount: Int,
) {
    companion object
}
