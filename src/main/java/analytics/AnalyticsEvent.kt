/*
 * Describes a lesson start as a UserProfile keyed course_lesson_started. The numbers are turned
 * into strings when the object is built, so lesson 3 is stored as "3".
 */
package analytics

import user.profile.UserProfile

/** A course lesson was started. */
class AnalyticsEvent(
    courseName: String,
    lessonNumber: Int,
    occurrence: Int,
    myIdiomsCount: Int
) : UserProfile() {

    override val key: String = "course_lesson_started"

    override val attributes: Map<String, String> = mapOf(
        "course_name" to courseName,
        "lesson_number" to lessonNumber.toString(),
        "occurrence" to occurrence.toString(),
        "my_idioms_count" to myIdiomsCount.toString()
    )
}
