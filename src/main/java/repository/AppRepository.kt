package repository

import java.util.Date

/**
 * Days the app was opened.
 */
interface AppRepository {
    /** Stores today (midnight) as an app-open day. */
    suspend fun updateAppOpenTime()

    /** The last 7 app-open days, newest first. */
    suspend fun getJourneyDates(): List<Date>
}
