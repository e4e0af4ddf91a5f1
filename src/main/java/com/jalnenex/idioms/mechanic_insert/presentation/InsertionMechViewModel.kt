/*
 * Drives a fill-in-the-gap idiom exercise. On creation it loads the idiom, turns up to two
 * shuffled answer variants into two selectable options, and splits the question into plain words
 * around the marked gap. The screen observes the StateFlows, and calls one of the two check
 * methods to grade the answer. Grading goes through markAnswer, which updates the flows, reports
 * the outcome to the base class and emits a result event.
 */
package com.jalnenex.idioms.mechanic_insert.presentation

import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper
import com.jalnenex.idioms.mechanics_common.presentation.BaseMechanicViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import extensions.blankString
import app.courses.model.ExerciseType
import app.courses.model.IdiomItem
import status.WordStatus
import formatting.format
import formatting.formatUncapitalized
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import params.InitParams
import words.WordSelection
import words.WordState
import timber.log.Timber

class InsertionMechViewModel @AssistedInject constructor(
  @Assisted initParams: InitParams,
  @Assisted private val exerciseType: ExerciseType,
  private val getIdiomUseCase: GetIdiomUseCase,
  mechanicAnalyticsHelper: MechanicAnalyticsHelper
) : BaseMechanicViewModel(initParams, mechanicAnalyticsHelper) {

  override val playMode: ExerciseType
    get() = exerciseType

  val wordStates = MutableStateFlow<List<WordState>>(emptyList())
  val firstSelection = MutableStateFlow<WordSelection?>(null)
  val secondSelection = MutableStateFlow<WordSelection?>(null)
  val exerciseDataFlow = MutableStateFlow<IdiomItem?>(null)
  val resultEvents = MutableSharedFlow<Boolean>()

  private var canChangeState = true

  init {
    viewModelScope.launch {
      getIdiomUseCase.executeAsync(this, initParams).run {
        updateExercise(this)
        // If no current exercise is available after the update, loading stops and every flow keeps
        // its empty initial value.
        val idiom = currentExercise ?: return@launch
        // first throws if the idiom has no exercise of this type.
        val exercise = idiom.exercise.first { it.type == exerciseType }
        if (exercise.variants.isEmpty()) {
          Timber.e(Exception("No exercise variants"))
        } else {
          val variants = exercise.variants.shuffled()
            .take(2)
            .map {
              WordSelection(word = WordState(it.variant, WordStatus.IDLE), correct = it.correct)
            }
          exerciseDataFlow.value = currentExercise
          firstSelection.value = variants.firstOrNull()
          // With two variants the options differ: shuffled [A, B] gives first A and second B. With
          // only one variant, both options hold the same word.
          secondSelection.value = variants.reversed().firstOrNull()

          // The question is split around the <i>...</i> part, which becomes the selectable word.
          val questionFormatted = exercise.question.format()
          // Both tags must be present. For "a <i>b</i> c" this gives 2 and 6 + 4 = 10, so the
          // middle part is "<i>b</i>" and the rest is " c".
          val leftOpenIndex = questionFormatted.indexOf("<i>")
          val rightCloseIndex = questionFormatted.indexOf("</i>") + 4

          val strLeft = questionFormatted.subSequence(0, leftOpenIndex).split(String.blankString())
          val strM =
            questionFormatted.subSequence(leftOpenIndex, rightCloseIndex).toString()
          val strRight =
            questionFormatted.substring(rightCloseIndex).split(String.blankString())
          // NONE words are fixed text. The single IDLE word is the gap the options fill.
          wordStates.value =
            strLeft.map { WordState(it, WordStatus.NONE) } +
                listOf(WordState(strM.formatUncapitalized(), WordStatus.IDLE)) +
                strRight.map { WordState(it, WordStatus.NONE) }
        }
      }
    }
  }

  private fun markAnswer(selection: MutableStateFlow<WordSelection?>) {
    // Only the first check counts. The flag is cleared before the null check, so even a check on
    // an empty option locks further answers.
    if (!canChangeState) return
    canChangeState = false
    val word = selection.value?.word ?: return
    val newStatus =
      (if (selection.value?.correct == true) WordStatus.CORRECT else WordStatus.WRONG)
    selection.value = selection.value?.copy(word = word.copy(status = newStatus))
    wordStates.value =
      wordStates.value.map { if (it.status != WordStatus.NONE) it.copy(status = WordStatus.SELECTED) else it }
    if (newStatus == WordStatus.CORRECT || newStatus == WordStatus.WRONG) {
      setActive(newStatus == WordStatus.CORRECT)
      onMechFinished()
    }

    // resultEvents has no replay, so a result emitted while nothing collects is not kept.
    viewModelScope.launch {
      resultEvents.emit((selection.value?.correct == true))
    }
  }

  // The screens' names for the start call and the word list.
  fun load() = onMechStarted()
  fun start() = onMechStarted()
  fun idioms() = wordStates
  fun wordOptions() = wordStates

  fun checkFirstSelection() = markAnswer(firstSelection)
  fun checkSecondSelection() = markAnswer(secondSelection)

  /**
   * Supplies the per-screen init params and exercise type that injection cannot provide.
   */
  @AssistedInject.Factory
  interface InsertionMechViewModelFactory {
    fun create(initParams: InitParams, exerciseType: ExerciseType): InsertionMechViewModel
  }
}
