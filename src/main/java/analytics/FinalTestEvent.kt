package analytics

import user.profile.UserProfile

/** A course's final test was finished with the given result. */
class FinalTestEvent(
    course: String,
    occurrence: Int,
    isRepeat: Boolean,
    result: Int
) : UserProfile() {

    override val key: String = "final_test_completed"

    override val attributes: Map<String, String> = mapOf(
        "course_name" to course,
        "occurrence" to occurrence.toString(),
        "is_repeat" to isRepeat.toString(),
        "result" to result.toString()
    )
}
