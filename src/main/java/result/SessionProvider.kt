package result

/**
 * The number of the current app session (PreferencesSessionIdProvider).
 */
interface SessionProvider {
    fun getSessionId(): Int
}
