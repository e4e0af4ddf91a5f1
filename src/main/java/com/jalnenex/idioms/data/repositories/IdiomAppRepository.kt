/*
 * Records app-open sessions and reads them back. Each open stores a timestamp truncated to the
 * start of the current day, and the journey dates are the stored timestamps in the order the DAO
 * returns them.
 */
package com.jalnenex.idioms.data.repositories

import com.jalnenex.idioms.database.dao.app.AppSessionDao
import sessions.AppOpenSession
import repository.AppRepository
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class IdiomAppRepository(private val appDao: AppSessionDao) : AppRepository {

    override suspend fun updateAppOpenTime() {
        // Zeroing the time fields makes every open on the same day carry the same timestamp; for
        // example, 14:35:10.250 becomes 00:00:00.000.
        val today = GregorianCalendar.getInstance(Locale.UK).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        appDao.insert(AppOpenSession(timeStamp = today))
    }

    override suspend fun getJourneyDates(): List<Date> {
        return appDao.getAll().map { it.timeStamp }
    }
}
