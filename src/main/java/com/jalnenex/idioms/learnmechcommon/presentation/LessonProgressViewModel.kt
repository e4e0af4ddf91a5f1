/*
 * Collects per-idiom answer results from the lesson pages, then at the end of a lesson or final
 * test turns them into a score or progress level, saves it through use cases, logs an analytics
 * event and launches the rate-or-interstitial use case. The idiomResults map is the shared state:
 * addIdiomResult and its aliases fill it, the counting helpers read it, and the two save methods
 * read it and pass it on. Only clear empties it, so results keep adding up across saves until
 * clear is called.
 */
package com.jalnenex.idioms.learnmechcommon.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHelper
import analytics.FinalTestEvent
import analytics.LessonEvent
import com.jalnenex.idioms.common.domain.usecase.ShowRateOrInterUseCase
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.domain.usecase.launch
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseDetailsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase2
import com.jalnenex.idioms.courses_common.domain.usecase.GetLessonsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.LoadCourseUseCase
import com.jalnenex.idioms.learnmechcommon.domain.usecase.UpdateFinalTestResultUseCase
import com.jalnenex.idioms.learnmechcommon.domain.usecase.UpdateIdiomsCorrectAnswersUseCase
import com.jalnenex.idioms.learnmechcommon.domain.usecase.UpdateLessonResultUseCase
import extensions.emptyString
import extensions.noValue
import app.content.CourseItem
import params.LessonParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.courses.model.CourseType as LearningMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.courses.model.Lesson
import app.courses.model.LessonItem
import params.CourseFinishParams
import params.CourseIdInput
import params.LessonFinishParams

@HiltViewModel
class LessonProgressViewModel @Inject constructor(
    private val updateLessonAnswersUseCase: UpdateIdiomsCorrectAnswersUseCase,
    private val updateLessonResultUseCase: UpdateLessonResultUseCase,
    private val updateFinalTestResultUseCase: UpdateFinalTestResultUseCase,
    private val getFinalTestResultUseCase: GetCourseDetailsUseCase,
    private val getCourseUseCase: GetCourseUseCase,
    private val getCourseLessonsUseCase: GetLessonsUseCase,
    private val getCourseByLessonIdUseCase: LoadCourseUseCase,
    private val getLessonUseCase: GetCourseUseCase2,
    private val analyticsHelper: AnalyticsHelper,
    private val showRateOrInterUseCase: ShowRateOrInterUseCase
) : ViewModel() {

    /**
     * Keyed by CourseItem id, and each list keeps every submission for that id, so repeated
     * answers to one idiom all count toward the totals and error counts.
     */
    private val idiomResults = mutableMapOf<String, ArrayList<CourseItem>>()

    /**
     * Averages two integer percentages: stars earned over the maximum of three per LessonItem, and
     * a part that drops as idioms are answered wrongly. For example, four lessons with 9 stars and
     * 3 incomplete idioms give 9*100/12 = 75 and 80, so the result is (75+80)/2 = 77.
     */
    private fun calculateScore(lessons: List<Lesson>, incompleteCount: Int): Int {
        val maxGrade = 100
        val totalLessonCount = lessons.filterIsInstance<LessonItem>().size
        // Subtracts incompleteCount from 15 and scales to 100 with integer division, so 3
        // incomplete gives 12*100/15 = 80.
        val maxSuccessCount = (15 - incompleteCount) * maxGrade / 15
        val lessonStars = lessons.filterIsInstance<LessonItem>()
            .sumOf { it.starsCount }
        // Only LessonItem entries count toward the star maximum and add stars, not the final test.
        val totalStars = totalLessonCount * 3
        val maxLessonsSuccessGrade = lessonStars * maxGrade / totalStars
        return (maxLessonsSuccessGrade + maxSuccessCount) / 2
    }

    /**
     * Counts disabled entries across all lists, so a duplicate wrong submission for the same id
     * counts twice.
     */
    private fun countIncompleteIdioms(): Int {
        return idiomResults.values.flatten().count { !it.enabled }
    }

    /**
     * Gives the key passed to showRateOrInterUseCase. The when is exhaustive over the modes, so
     * adding a mode needs a new branch here.
     */
    private fun sourceToKey(source: LearningMode): String = when (source) {
        LearningMode.COURSE -> "course_lesson"
        LearningMode.JOURNEY -> "journey_lesson"
        LearningMode.COMBO -> "repeat"
    }

    /**
     * Takes the integer percent of enabled entries over all entries, so 7 of 10 gives 70. It then
     * maps that percent to level 1, 2 or 3 through lowScoreRange and highScoreRange.
     */
    private fun getProgressLevel(): Int {
        val idiomResultCollection = idiomResults.values.flatten()
        val correctAnswersCount = idiomResultCollection.count { it.enabled }
        val totalAnswersCount = idiomResultCollection.size
        val result = (correctAnswersCount * 100 / totalAnswersCount)
        return when (result) {
            in lowScoreRange -> 1
            in highScoreRange -> 2
            else -> 3
        }
    }

    fun clear() {
        idiomResults.clear()
    }

    fun saveFinalTestData(courseId: String, onComplete: (params: CourseFinishParams) -> Unit) {
        // Read before the coroutine starts, so the count reflects results at call time and is the
        // same value that is scored, saved and reported.
        val incompleteIdiomsCount = countIncompleteIdioms()
        viewModelScope.launch {
            //Calculate final score
            val courseLessons = getCourseLessonsUseCase.executeAsync(this, courseId).orEmpty()
            val finalScore = calculateScore(courseLessons, incompleteIdiomsCount)
            // A null result means no earlier progress for this course, so the event gets
            // occurrence 1 and isRepeat false. Otherwise it gets the stored occurrence plus one.
            val courseProgress = getFinalTestResultUseCase.executeAsync(
                this, CourseIdInput(courseId)
            )

            //Save results
            updateFinalTestResultUseCase.executeAsync(
                viewModelScope,
                UpdateFinalTestResultUseCase.UpdateFinalTestResultParams(
                    courseId, incompleteIdiomsCount, finalScore
                )
            )
            val course = getCourseUseCase.executeAsync(this, courseId)
            val event = FinalTestEvent(
                course = course?.name ?: String.emptyString(),
                occurrence = courseProgress?.occurrence?.inc() ?: 1,
                isRepeat = courseProgress != null,
                result = finalScore
            )
            analyticsHelper.logFinalTest(event)
            // onComplete gets the same count and score that were saved, and is called before the
            // rate-or-interstitial launch.
            onComplete(CourseFinishParams(courseId, incompleteIdiomsCount, finalScore))
            showRateOrInterUseCase.launch(this, "final_test")
        }
    }

    fun saveLessonData(
        lessonId: String, idiomSource: LearningMode,
        onComplete: suspend (params: LessonFinishParams) -> Unit
    ) {
        // Answers are saved for every mode. Only COURSE goes on to compute a progress level, log a
        // LessonEvent and save a lesson result. Other modes report level 0.
        viewModelScope.launch {
            //Save data
            updateLessonAnswersUseCase.executeAsync(
                this,
                UpdateIdiomsCorrectAnswersUseCase.UpdateIdiomsCorrectAnswersParams(
                    idiomSource,
                    idiomResults
                )
            )
            //Only course lessons update the course lesson result
            if (idiomSource != LearningMode.COURSE) {
                onComplete(LessonFinishParams(lessonId, 0, countIncompleteIdioms()))
                showRateOrInterUseCase.launch(this, sourceToKey(idiomSource))
                return@launch
            }
            // Runs after the answers are saved and before onComplete, so the callback sees the
            // level that was logged and saved.
            val progressLevel = updateAndLogCourseLessonResult(this, lessonId)
            onComplete(LessonFinishParams(lessonId, progressLevel, countIncompleteIdioms()))
            showRateOrInterUseCase.launch(this, sourceToKey(idiomSource))
        }
    }

    /**
     * Finds the course from the lesson id. If no course is found, the empty id is passed on to the
     * lessons lookup.
     */
    private suspend fun updateAndLogCourseLessonResult(scope: CoroutineScope, lessonId: String): Int {
        val progressLevel = getProgressLevel()
        val incompleteIdiomsCount = countIncompleteIdioms()
        //Logging
        val course = getCourseByLessonIdUseCase.executeAsync(scope, LessonParams(lessonId))

        val courseId = course?.id ?: String.emptyString()
        val availableLessons = getCourseLessonsUseCase.executeAsync(scope, courseId)
        val courseLessons = availableLessons?.filterIsInstance<LessonItem>()
        val lesson = getLessonUseCase.executeAsync(scope, lessonId)
        val event = LessonEvent(
            course = course?.name ?: String.emptyString(),
            lessonNum = courseLessons?.indexOfFirst { it.id == lessonId }?.inc()
                ?: Int.noValue(),
            occurrence = lesson?.occurrence ?: Int.noValue(),
            result = progressLevel,
            errorsCount = incompleteIdiomsCount
        )
        // The event is logged before the lesson result is saved, and both use the same
        // progressLevel.
        analyticsHelper.logLesson(event)
        //Save results
        updateLessonResultUseCase.executeAsync(
            viewModelScope,
            UpdateLessonResultUseCase.UpdateLessonResultParams(
                lessonId, progressLevel
            )
        )
        return progressLevel
    }

    /** The revision screen's name for saveLessonData. */
    fun completeLastPage(
        lessonId: String, idiomSource: LearningMode,
        onComplete: suspend (params: LessonFinishParams) -> Unit
    ) = saveLessonData(lessonId, idiomSource, onComplete)

    // The pages' names for addIdiomResult.
    fun submit(idiomResult: CourseItem) = addIdiomResult(idiomResult)
    fun updateProgress(idiomResult: CourseItem) = addIdiomResult(idiomResult)

    /**
     * Appends to the id's existing list or starts a new one, so earlier results for the same id
     * are never replaced.
     */
    fun addIdiomResult(idiomResult: CourseItem) {
        idiomResults[idiomResult.id]?.add(idiomResult)
            ?: run { idiomResults[idiomResult.id] = arrayListOf(idiomResult) }
    }
}

// AnalyticsHelper logs every event through logEvent.
private fun AnalyticsHelper.logFinalTest(event: FinalTestEvent) = logEvent(event)
private fun AnalyticsHelper.logLesson(event: LessonEvent) = logEvent(event)
