/*
 * Builds and logs three analytics events: mechanic start, mechanic finish and idiom screen show.
 * Each public suspend method opens a coroutineScope and looks up the lesson occurrence through
 * GetLessonOccurrenceUseCase, keyed by course type. The start and finish events also get a launch
 * count taken from the purchase settings' repeat count. Every event turns the zero-based
 * idiomNumber into a one-based number, and the mechanic name is lowercased with a fixed locale.
 */
package com.jalnenex.idioms.mechanics_common.analytics

import analytics.event.IdiomScreenShowEvent
import analytics.event.MechanicFinishEvent
import analytics.event.MechanicStartEvent
import app.billing.PurchaseSettings
import app.courses.model.CourseType
import app.courses.model.ExerciseType
import app.courses.model.IdiomItem
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.courses_common.domain.usecase.GetLessonOccurrenceUseCase
import extensions.emptyString
import extensions.noValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import timber.log.Timber
import user.profile.Analytics
import java.util.Locale
import javax.inject.Inject
import user.profile.UserProfile

class MechanicAnalyticsHelper @Inject constructor(
    private val analytics: Analytics,
    private val getLessonOccurrenceUseCase: GetLessonOccurrenceUseCase,
    private val appPreferences: PurchaseSettings
) {

    /**
     * Only COMBO courses have a launch count, read as the settings' repeat count. Every other
     * course type gets Int.noValue().
     */
    private fun getRevisionOccurrence(course: CourseType): Int {
        return when (course) {
            CourseType.COMBO -> appPreferences.getLaunchCount()
            else -> Int.noValue()
        }
    }

    /**
     * The source id is the lesson id for COURSE, the journey id for JOURNEY, and
     * String.emptyString() for COMBO. If the use case returns null, the result falls back to
     * Int.noValue().
     */
    private suspend fun getLessonOccurrence(scope: CoroutineScope, course: CourseType, idiom: IdiomItem): Int {
        // Writes the idiom and course to the debug log before the lookup.
        Timber.d(idiom.toString() + " " + course)
        val sourceId = when (course) {
            CourseType.COURSE -> idiom.lessonId
            CourseType.JOURNEY -> idiom.journeyId
            CourseType.COMBO -> String.emptyString()
        }

        return getLessonOccurrenceUseCase.executeAsync(
            scope,
            GetLessonOccurrenceUseCase.Params(
                course,
                sourceId
            )
        ) ?: Int.noValue()
    }

    /**
     * Example: idiomNumber 0 with TRUE_FALSE logs position 1 and mechanic name "true_false".
     */
    suspend fun logMechStarted(idiom: IdiomItem, course: CourseType, idiomNumber: Int, mechanic: ExerciseType) {
        // coroutineScope gives the use case a scope tied to this call and returns only after its
        // child work completes.
        coroutineScope {
            val lessonOccurrence = getLessonOccurrence(this, course, idiom)
            val launchCount = getRevisionOccurrence(course)
            val mechName = mechanic.name.toLowerCase(Locale.UK)

            analytics.logEvent(
                MechanicStartEvent(
                    idiomNumber + 1,
                    lessonOccurrence,
                    launchCount,
                    idiom.idiom,
                    mechName
                )
            )
        }
    }

    /**
     * Computes the same values as logMechStarted and adds whether the mechanic was finished
     * successfully.
     */
    suspend fun logMechFinished(
        idiom: IdiomItem,
        course: CourseType,
        idiomNumber: Int,
        mechanic: ExerciseType,
        mechFinishSuccess: Boolean
    ) {
        coroutineScope {
            val lessonOccurrence = getLessonOccurrence(this, course, idiom)
            val launchCount = getRevisionOccurrence(course)
            val mechName = mechanic.name.toLowerCase(Locale.UK)

            analytics.logEvent(
                MechanicFinishEvent(
                    idiomNumber + 1,
                    lessonOccurrence,
                    launchCount,
                    idiom.idiom,
                    mechName,
                    mechFinishSuccess
                )
            )
        }
    }

    /**
     * Unlike the mechanic events, this one carries no launch count or mechanic name, so no
     * settings are read.
     */
    suspend fun logIdiomScreenShow(idiom: IdiomItem, course: CourseType, idiomNumber: Int) {
        coroutineScope {
            val lessonOccurrence = getLessonOccurrence(this, course, idiom)
            analytics.logEvent(
                IdiomScreenShowEvent(
                    idiomNumber + 1,
                    lessonOccurrence,
                    idiom.idiom
                )
            )
        }
    }

}

// The launch count of revisions is the preferences' repeat count.
private fun PurchaseSettings.getLaunchCount(): Int = repeatCount

/** Logs an event with its key and attributes. */
private fun Analytics.logEvent(event: UserProfile) = logAnalyticsEvent(event)

/**
 * Passing a fixed locale keeps lowercasing independent of the device locale, for example the
 * Turkish dotless i.
 */
private fun String.toLowerCase(locale: Locale): String = lowercase(locale)
