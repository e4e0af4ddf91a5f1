package analytics

import user.profile.UserProfile

/** A course lesson was finished with result stars and errorsCount idioms left incomplete. */
class LessonEvent(
    course: String,
    lessonNum: Int,
    occurrence: Int,
    result: Int,
    errorsCount: Int
) : UserProfile() {

    override val key: String = "course_lesson_completed"

    override val attributes: Map<String, String> = mapOf(
        "course_name" to course,
        "lesson_number" to lessonNum.toString(),
        "occurrence" to occurrence.toString(),
        "result" to result.toString(),
        "errors_count" to errorsCount.toString()
    )
}
