/*
 * Loads an idiom for the given init params as soon as the view model is created, hands it to the
 * base class through showIdiom, then publishes one randomly chosen true/false variant in result.
 * If the idiom comes back null, or its TRUE_FALSE exercise has no variants, result is never set.
 */
package com.jalnenex.idioms.mechanic_truefalse.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.courses.model.ExerciseType
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper
import com.jalnenex.idioms.mechanics_common.presentation.BaseMechanicViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.courses.model.ExerciseVariant
import params.InitParams

class TrueFalseViewModel @AssistedInject constructor(
    @Assisted private val initParams: InitParams,
    private val getIdiomUseCase: GetIdiomUseCase,
    mechAnalyticsHelper: MechanicAnalyticsHelper
) : BaseMechanicViewModel(initParams, mechAnalyticsHelper) {

    /**
     * playMode reports this mechanic as TRUE_FALSE.
     */
    private val mechanicType = ExerciseType.TRUE_FALSE

    override val playMode: ExerciseType
        get() = mechanicType

    /**
     * Stays empty until loading succeeds and is set at most once, from a viewModelScope coroutine
     * on the main thread.
     */
    val result = MutableLiveData<TrueFalseIdiomsContainer>()

    init {
        viewModelScope.launch {
            val idiom = getIdiomUseCase.executeAsync(this, initParams)

            if (idiom == null) return@launch

            // The idiom is shown before the variants are checked, so it still appears when no
            // variant can be offered.
            showIdiom(idiom)

            // Requires a TRUE_FALSE exercise in the idiom, because first throws
            // NoSuchElementException when none matches.
            val trueFalseExercise = idiom.exercise.first {
                it.type == ExerciseType.TRUE_FALSE
            }

            if (trueFalseExercise.variants.isEmpty()) {
                // The encoded params identify which idiom lacked variants, and result stays unset.
                FirebaseCrashlytics.getInstance().recordException(Exception("No variants in ${initParams.encoded()}"))
                return@launch
            }

            val question = trueFalseExercise.question
            // The pick is uniform, so with two variants each has a one-in-two chance, and a new
            // view model may show a different one.
            val variant = trueFalseExercise.variants.random()

            result.value =
                TrueFalseIdiomsContainer(
                    idiom.id,
                    question,
                    idiom.pictureUrl,
                    variant.variant,
                    variant.isCorrect
                )
        }

    }

    /**
     * originalMeaning carries the exercise's question, and isCorrect says whether the shown
     * variant is right for it.
     */
    data class TrueFalseIdiomsContainer(
        val idiomId: String,
        val originalMeaning: String,
        val imgUrl: String,
        val variant: String,
        val isCorrect: Boolean
    )

    @AssistedInject.Factory
    interface TrueFalseViewModelFactory {
        /**
         * Only InitParams is supplied at creation, and the other constructor arguments are
         * injected.
         */
        fun create(initParams: InitParams): TrueFalseViewModel
    }

}

/** The variant's flag under the name this view model reads. */
private val ExerciseVariant.isCorrect: Boolean get() = correct
