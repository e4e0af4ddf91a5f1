/*
 * Course-started event; premium is sent as the string true or false through toString.
 */
package app.analytics2

class CourseStartedEvent(
    courseName: String,
    premium: Boolean,
) : CourseEvent() {
    override val eventName = "course_started"
    override val params = mapOf(
        "course_name" to courseName,
        "premium" to premium.toString()
    )
}
