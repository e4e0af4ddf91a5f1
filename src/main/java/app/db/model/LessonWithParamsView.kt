package app.db.model

/**
 * Wraps a LessonDbo with a stars count and occurence, either of which may be null.
 */
data class LessonWithParamsView(
        val lesson: LessonDbo,
        val starsCount: Int?,
        val occurence: Int?
) {
    companion object
}
