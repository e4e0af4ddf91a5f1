/*
 * Pairs a lesson id with its occurence value; the empty companion allows extensions.
 */
package app.db.model

data class CourseLessonOccurenceDbo(
    val lessonId: String,
    val occurence: Int
) {
    companion object
}
