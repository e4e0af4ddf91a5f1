/*
 * Builds seven entries for the current Monday-to-Sunday week, each holding a lowercase short UK
 * day name and a tile state. The state depends on whether the repository's journey dates include
 * that day and whether the day falls before, on or after today.
 */
package com.jalnenex.idioms.journeyfinish.domain.usecase

import com.jalnenex.idioms.journeyfinish.domain.model.DayInfo
import app.journey.model.TileState
import repository.AppRepository
import com.jalnenex.idioms.common.domain.usecase.UseCase
import extensions.emptyString
import javax.inject.Inject
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class GetDayInfosUseCase @Inject constructor(
    private val appRepository: AppRepository,
) : UseCase<Unit, List<DayInfo>>() {

    override suspend fun execute(params: Unit): List<DayInfo> {
        val calendar = GregorianCalendar.getInstance(Locale.UK)
        val loopCalendar = GregorianCalendar.getInstance(Locale.UK)

        val journeyDays = appRepository.getJourneyDates()

        // With Monday as the first day of the week, setting DAY_OF_WEEK moves within the
        // Monday-started week. For example, when today is Sunday, setting MONDAY gives the Monday
        // six days earlier, not the next one.
        calendar.firstDayOfWeek = Calendar.MONDAY
        // The week starts on Monday, so Sunday is the last day (8) of the loop below
        val currentDay = calendar[Calendar.DAY_OF_WEEK].let { if (it == Calendar.SUNDAY) 8 else it }

        val dayInfos = mutableListOf<DayInfo>()

        // Values 2 to 7 are MONDAY to SATURDAY. The lenient calendar resolves 8 to the Sunday
        // after that week's Saturday, so the list always has seven entries in Monday-first order.
        for (day in 2..8) {
            calendar[Calendar.DAY_OF_WEEK] = day
            // Compares only year, month and day of month, so the time of day in a journey date is
            // ignored. loopCalendar is reused for every comparison.
            val isDayMonitored = journeyDays.any {
                loopCalendar.time = it
                loopCalendar[Calendar.YEAR] == calendar[Calendar.YEAR] &&
                        loopCalendar[Calendar.MONTH] == calendar[Calendar.MONTH] &&
                        loopCalendar[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH]
            }

            // Example with today Wednesday (4): Monday and Tuesday become OPENED or MISSED,
            // Wednesday is CURRENT whether monitored or not, and Thursday to Sunday are NONE.
            val state = when {
                day < currentDay && isDayMonitored -> TileState.OPENED
                day < currentDay && !isDayMonitored -> TileState.MISSED
                day == currentDay -> TileState.CURRENT
                else -> TileState.NONE
            }

            // A null display name falls back to emptyString(). Otherwise the UK short name is
            // lowercased, giving for example "mon".
            dayInfos.add(
                DayInfo(
                    name = (calendar.getDisplayName(
                        Calendar.DAY_OF_WEEK,
                        Calendar.SHORT,
                        Locale.UK
                    ) ?: String.emptyString()).lowercase(Locale.UK),
                    state = state
                )
            )
        }

        return dayInfos
    }
}
