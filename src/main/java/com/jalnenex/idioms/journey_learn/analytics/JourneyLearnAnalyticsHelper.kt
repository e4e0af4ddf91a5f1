/*
 * Builds lesson start and completion analytics events and sends them to Analytics. Each logging
 * method opens a coroutine scope, loads the grouped journeys through a use case and flattens them
 * into one list, and takes the lesson's 1-based level from its position there. It also asks the
 * occurrence use case how often the lesson has occurred. The start event adds the user's idiom
 * count, while the end event adds the lesson's result and the score. If journeys come back null,
 * nothing is logged.
 */
package com.jalnenex.idioms.journey_learn.analytics

import app.courses.model.CourseType as LearningMode
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.courses_common.domain.usecase.GetJourneysUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetLessonOccurrenceUseCase
import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetMyIdiomsUseCase
import extensions.emptyString
import extensions.noValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import user.profile.Analytics
import user.profile.UserProfile
import javax.inject.Inject

class JourneyLearnAnalyticsHelper @Inject constructor(
    private val analytics: Analytics,
    private val getLessonOccurrenceUseCase: GetLessonOccurrenceUseCase,
    private val getMyIdiomsUseCase: GetMyIdiomsUseCase,
    private val getJourneysUseCase: GetJourneysUseCase
) {

    /**
     * Resolves the lesson's occurrence for the given mode and falls back to Int.noValue() when the
     * use case yields null.
     */
    private suspend fun getLessonOccurrence(
        scope: CoroutineScope,
        journey: LearningMode,
        id: String
    ): Int = getLessonOccurrenceUseCase.executeAsync(
        scope, GetLessonOccurrenceUseCase.Params(
            journey, when (journey) {
                LearningMode.COURSE -> id
                // Combo mode sends an empty id instead of the lesson id.
                LearningMode.COMBO -> String.emptyString()
                LearningMode.JOURNEY -> id
            }
        )
    ) ?: Int.noValue()


    suspend fun logLessonStartEvent(id: String, title: String, journey: LearningMode) {
        coroutineScope {
            // Flattening lets one index span all groups, so the level counts across every journey;
            // a null result returns without logging.
            val journeys = getJourneysUseCase.executeAsync(this, Unit)?.flatten() ?: return@coroutineScope
            // A null idiom list is logged as a count of 0.
            val myIdioms = getMyIdiomsUseCase.executeAsync(this, Unit)
            // Level is the 1-based index in the flattened list: index 2 gives 3, and an id that is
            // not found gives 0.
            analytics.log(
                LessonStartedEvent(
                    level = journeys.indexOfFirst { it.id == id } + 1,
                    category = String.emptyString(),
                    occurrence = getLessonOccurrence(this, journey, id),
                    source = title,
                    myIdiomsCount = myIdioms?.size ?: 0
                )
            )
        }

    }

    suspend fun logLessonEndEvent(
        id: String,
        title: String,
        journey: LearningMode,
        score: Int
    ) {
        coroutineScope {
            // The id must be in this list, because first() below throws when no entry matches,
            // while the level alone would just be 0.
            val journeys = getJourneysUseCase.executeAsync(this, Unit)?.flatten() ?: return@coroutineScope
            analytics.log(
                LessonCompletedEvent(
                    level = journeys.indexOfFirst { it.id == id } + 1,
                    category = String.emptyString(),
                    occurrence = getLessonOccurrence(this, journey, id),
                    source = title,
                    avgCompleteRate = journeys.first { it.id == id }.result,
                    wrongAnswers = score
                )
            )
        }
    }

}

/** Logs an event with its key and attributes. */
private fun Analytics.log(event: UserProfile) = logAnalyticsEvent(event)
