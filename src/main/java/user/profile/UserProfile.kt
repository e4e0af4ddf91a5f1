package user.profile

/**
 * Base of the analytics events: an event key and its string attributes.
 */
abstract class UserProfile {

    abstract val key: String

    open val attributes: Map<String, String>
        get() = emptyMap()
}
