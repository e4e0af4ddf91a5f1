package params

import app.courses.model.CourseType

/**
 * Arguments of one mechanic page: the idiom, where it comes from (course, journey or both) and the
 * page's position in the session.
 */
data class InitParams(
    val id: String,
    val source: CourseType,
    val orderIndex: Int = 0,
) {
    constructor(idiomId: String, courseType: CourseType) : this(idiomId, courseType, 0)

    // The callers read the same fields under these names too.
    val idiomId: String get() = id
    val type: CourseType get() = source
    val learningMode: CourseType get() = source
    val courseType: CourseType get() = source
    val occurrence: Int get() = orderIndex

    /** A short form for logs and crash reports. */
    fun encoded(): String = "InitParams(id=$id, source=$source, orderIndex=$orderIndex)"
}
