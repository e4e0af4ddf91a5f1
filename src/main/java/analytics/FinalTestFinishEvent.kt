package analytics

import user.profile.UserProfile

/** A course's final test was opened; occurrence counts the attempts, isRepeat after a first one. */
class FinalTestFinishEvent(
    course: String,
    occurrence: Int,
    isRepeat: Boolean
) : UserProfile() {

    override val key: String = "final_test_started"

    override val attributes: Map<String, String> = mapOf(
        "course_name" to course,
        "occurrence" to occurrence.toString(),
        "is_repeat" to isRepeat.toString()
    )
}
