package app.analytics2

/** Base of the course screen events: a name and string params. */
abstract class CourseEvent {
    abstract val eventName: String
    abstract val params: Map<String, String>
}
