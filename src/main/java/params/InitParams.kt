package params

import app.courses.model.CourseType

/**
 * Arguments of one mechanic page: the idiom, where it comes from (course, journey or both) and the
 * page's position in the session.
 */
data class InitParams(
    val id: String,
    val learningMode: CourseType,
    val orderIndex: Int = 0,
) {
    /** A short form for logs and crash reports. */
    fun encoded(): String = "InitParams(id=$id, learningMode=$learningMode, orderIndex=$orderIndex)"
}
