/*
 * Runs a three-choice quiz that asks for an idiom's meaning. The init coroutine loads the idiom,
 * resolves which course or journey list it belongs to, loads that list and fills up to three
 * option states in shuffled order. The first option tap locks out every later one and marks the
 * tapped slot right or wrong. It then starts a timed sequence in handleAnswer that may reveal the
 * correct slot, calls into the base class and finally emits on advanceEvents.
 */
package com.jalnenex.idioms.mechanic_quiz.presentation

import androidx.lifecycle.viewModelScope
import app.courses.model.ExerciseType
import app.courses.model.IdiomItem
import app.courses.model.CourseType as LearningMode
import extensions.emptyString
import params.InitParams
import app.quiz.answer.AnswerResult
import app.quiz.answer.QuizIdiomAnswer
import app.quiz.answer.QuizIdiomAnswerState
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2
import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper
import com.jalnenex.idioms.mechanics_common.presentation.BaseMechanicViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class QuizMechViewModel @AssistedInject constructor(
    @Assisted private val initParams: InitParams,
    private val getIdiomsUseCase: GetIdiomsUseCase2,
    private val getIdiomUseCase: GetIdiomUseCase,
    mechanicAnalyticsHelper: MechanicAnalyticsHelper,
) : BaseMechanicViewModel(initParams, mechanicAnalyticsHelper) {

    private val mechType = ExerciseType.QUIZ

    val idiomState = MutableStateFlow<IdiomItem?>(null)

    val option1State = MutableStateFlow<QuizIdiomAnswerState?>(null)
    val option2State = MutableStateFlow<QuizIdiomAnswerState?>(null)
    val option3State = MutableStateFlow<QuizIdiomAnswerState?>(null)

    /**
     * Has no replay, so the advance signal reaches only collectors that are subscribed at the
     * moment it is emitted.
     */
    val advanceEvents = MutableSharedFlow<Unit>()

    /**
     * Set to false by the first answer handler and never set back, so only one tap per view model
     * counts.
     */
    private var canAnswer = true

    init {
        viewModelScope.launch {
            // The idiom is fetched where its course type keeps it; the course type also picks
            // which list the wrong options come from.
            val idiom = getIdiomUseCase.executeAsync(
                this,
                InitParams(
                    idiomId = initParams.idiomId,
                    courseType = initParams.courseType,
                ),
            ) ?: return@launch
            session = idiom

            // COMBO is resolved from the idiom itself: a non-blank lessonId selects COURSE,
            // otherwise JOURNEY; every other course type is used as given.
            val mode = when (initParams.courseType) {
                LearningMode.COMBO -> if (idiom.lessonId.isNotBlank()) {
                    LearningMode.COURSE
                } else {
                    LearningMode.JOURNEY
                }

                else -> initParams.courseType
            }

            val parentId = when (mode) {
                LearningMode.COURSE -> idiom.lessonId
                LearningMode.JOURNEY -> idiom.journeyId
                LearningMode.COMBO -> String.emptyString()
            }

            val idioms = getIdiomsUseCase.executeAsync(
                viewModelScope,
                GetIdiomsUseCase2.Params(
                    idiomSource = mode,
                    parentId = parentId,
                ),
            ) ?: return@launch
            // The slot order is where the shuffled answers are written. With only one other idiom
            // in the list there are two answers: option1State and option2State get them and
            // option3State stays null.
            val options = listOf(option1State, option2State, option3State)
            idiomState.value = idiom
            // The wrong options are the first two idioms other than this one (fewer when the list
            // has fewer); shuffling puts the correct meaning in any of the slots.
            idioms.filter { it.id != idiom.id }.run {
                listOfNotNull(
                    QuizIdiomAnswerState(QuizIdiomAnswer(idiom.meaning, true)),
                    getOrNull(0)?.let { QuizIdiomAnswerState(QuizIdiomAnswer(it.meaning, false)) },
                    getOrNull(1)?.let { QuizIdiomAnswerState(QuizIdiomAnswer(it.meaning, false)) },
                ).shuffled().forEachIndexed { i, j ->
                    options[i].value = j
                }
            }
        }
    }

    /**
     * Only one answer is built with the correct flag, so the first match is the correct slot. Its
     * type becomes CORRECT while the tapped wrong slot keeps WRONG.
     */
    private fun markCorrectOption() {
        listOf(option1State, option2State, option3State)
            .firstOrNull { it.value?.idiomAnswer?.isCorrect == true }
            ?.run {
                value = value?.copy(type = AnswerResult.CORRECT)
            }
    }

    /**
     * Timeline after a tap: a correct answer advances after about 1500 ms. A wrong one waits 500
     * ms, reveals the correct slot, and advances about 2000 ms after the tap.
     */
    private fun handleAnswer(idiomAnswer: QuizIdiomAnswer) {
        viewModelScope.launch {
            if (!idiomAnswer.isCorrect) {
                delay(500)
                markCorrectOption()
            }
            // For a wrong answer these calls run only after the correct slot has been revealed.
            setActive(idiomAnswer.isCorrect)
            onMechFinished()
            delay(1_500)
            advanceEvents.emit(Unit)
        }
    }

    fun onFirstOptionAnswered(answer: QuizIdiomAnswer) {
        if (canAnswer) {
            canAnswer = false
            // The shown result comes from the passed answer's own flag. If this slot has not been
            // filled yet, the copy leaves it null, but the tap still locks the quiz and runs
            // handleAnswer.
            val result = if (answer.isCorrect) AnswerResult.CORRECT else AnswerResult.WRONG
            option1State.value = option1State.value?.copy(type = result)
            handleAnswer(answer)
        }
    }

    fun onSecondOptionAnswered(answer: QuizIdiomAnswer) {
        if (canAnswer) {
            canAnswer = false
            val result = if (answer.isCorrect) AnswerResult.CORRECT else AnswerResult.WRONG
            option2State.value = option2State.value?.copy(type = result)
            handleAnswer(answer)
        }
    }

    fun onThirdOptionAnswered(answer: QuizIdiomAnswer) {
        if (canAnswer) {
            canAnswer = false
            val result = if (answer.isCorrect) AnswerResult.CORRECT else AnswerResult.WRONG
            option3State.value = option3State.value?.copy(type = result)
            handleAnswer(answer)
        }
    }

    // The screen's names for the calls above.
    fun startMech() = onMechStarted()
    fun onOption1Click(answer: QuizIdiomAnswer) = onFirstOptionAnswered(answer)
    fun onOption2Click(answer: QuizIdiomAnswer) = onSecondOptionAnswered(answer)
    fun onOption3Click(answer: QuizIdiomAnswer) = onThirdOptionAnswered(answer)

    override val playMode: ExerciseType get() {
        return mechType
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initParams: InitParams): QuizMechViewModel
    }
}

/** The answer's flag under the name this view model reads. */
private val QuizIdiomAnswer.isCorrect: Boolean get() = correct
