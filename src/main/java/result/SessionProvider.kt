package result

/**
 * The number of the current app session (PreferencesSessionIdProvider). The use cases also read it
 * as the session count.
 */
interface SessionProvider {
    fun getSessionId(): Int

    fun getSessionCount(): Int = getSessionId()

    fun sessionCount(): Int = getSessionId()
}
