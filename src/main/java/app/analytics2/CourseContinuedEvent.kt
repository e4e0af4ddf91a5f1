/*
 * Course-continued event whose tab param is my_courses when myCourses is true, else all_courses.
 */
package app.analytics2

class CourseContinuedEvent(
    courseName: String,
    myCourses: Boolean,
) : CourseEvent() {
    override val eventName = "course_continued"
    override val params = mapOf(
        "course_name" to courseName,
        "tab" to if (myCourses) "my_courses" else "all_courses"
    )
}
