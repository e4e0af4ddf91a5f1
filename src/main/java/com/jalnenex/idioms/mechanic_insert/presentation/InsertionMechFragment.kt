/*
 * Shows an insertion exercise screen with a question, an idiom picture and two answer buttons, all
 * driven by a view model that is built with the subclass's exercise type. Subclasses supply the
 * type and the question string, and they call setupButton for each button once the view exists,
 * because its collectors use the view lifecycle scope. Each button mirrors one selection flow, and
 * a click asks the view model to check that selection. Every result event is recorded in lesson
 * progress, and the pager moves on one second later.
 */
package com.jalnenex.idioms.mechanic_insert.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.content.CourseItem
import app.courses.model.ExerciseType
import status.WordStatus as AnswerResult
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.jalnenex.idioms.mechanic_insert.databinding.FragmentInsertMechBinding
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import params.InitParams
import com.jalnenex.idioms.R.color as ColorIds
import com.jalnenex.idioms.R.drawable as DrawableIds
import com.jalnenex.idioms.R.layout as LayoutIds

abstract class InsertionMechFragment : MechanicInsertBase(LayoutIds.insertMechFragment) {
    @Inject
    lateinit var viewModelAssistedFactory: InsertionMechViewModel.InsertionMechViewModelFactory

    abstract val exerciseType: ExerciseType

    @get:StringRes
    abstract val questionTextResId: Int

    /**
     * The factory ignores modelClass and always builds the view model from idiomId, idiomSource,
     * orderIndex and exerciseType, so those must be readable when viewModel is first accessed.
     */
    protected val viewModel: InsertionMechViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelAssistedFactory.create(
                    InitParams(
                        idiomId, idiomSource, orderIndex
                    ), exerciseType
                ) as T
            }
        }
    }

    protected val binding by viewBinding(FragmentInsertMechBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvQuestion.text = getString(questionTextResId)

        // filterNotNull skips emissions before the data is loaded, and distinctUntilChanged avoids
        // reloading the picture when an equal value is emitted again.
        viewModel.exerciseDataFlow
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { idiom ->
                binding.ivIdiom.load(idiom.pictureUrl) {
                    // Loading and failure use the same drawable, so a missing or broken picture
                    // URL still shows the placeholder.
                    placeholder(DrawableIds.idiomPlaceholder)
                    error(DrawableIds.idiomPlaceholder)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted result becomes one ToggleableItem for this idiom in lessonProgress, and it
        // is recorded before the delay, so the result is kept even if paging is cancelled.
        viewModel.resultEvents
            .onEach { it ->
                lessonProgress.addIdiomResult(
                    CourseItem.ToggleableItem(
                        idiomId, it
                    )
                )
                // Keeps the answered state on screen for one second before paging on. The
                // coroutine runs in the view's lifecycleScope, so destroying the view during the
                // wait cancels the page request.
                delay(1000)
                pagerController.requestNextPage()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    protected fun setupButton(button: MaterialButton, isFirst: Boolean) {
        // isFirst picks both the state flow and the check call, so true binds firstSelection with
        // checkFirstSelection and false binds secondSelection with checkSecondSelection.
        val flow = if (isFirst) viewModel.firstSelection else viewModel.secondSelection

        flow.filterNotNull().distinctUntilChanged().onEach {
            button.setTextColor(resolveTextColor(it.option.result))
            button.setBackgroundColor(resolveBackgroundColor(it.option.result))
            button.text = it.option.text
            // The listener is replaced on every emission but does not read the emitted value; it
            // only asks the view model to check the current selection.
            button.setOnClickListener {
                if (isFirst) viewModel.checkFirstSelection()
                else viewModel.checkSecondSelection()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The same setup, called on the button. */
    @JvmName("setupThisButton")
    protected fun MaterialButton.setupButton(isFirst: Boolean) = setupButton(this, isFirst)

    /**
     * CORRECT and WRONG each get their own background, and every other status falls back to the
     * neutral color.
     */
    private fun resolveBackgroundColor(answerResult: AnswerResult): Int {
        val colorRes = when (answerResult) {
            AnswerResult.CORRECT -> ColorIds.backgroundCorrect
            AnswerResult.WRONG -> ColorIds.backgroundWrong
            else -> ColorIds.backgroundNeutral
        }
        return ContextCompat.getColor(requireContext(), colorRes)
    }

    /**
     * Both answered results share one text color, so only the background tells a correct answer
     * from a wrong one.
     */
    private fun resolveTextColor(answerResult: AnswerResult): Int {
        val colorRes = when (answerResult) {
            AnswerResult.CORRECT, AnswerResult.WRONG -> ColorIds.textAnswered
            else -> ColorIds.textDefault
        }
        return ContextCompat.getColor(requireContext(), colorRes)
    }
}
