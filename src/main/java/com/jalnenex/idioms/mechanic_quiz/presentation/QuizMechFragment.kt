/*
 * Shows one idiom with three answer options, binds each option's state from the quiz view model,
 * and animates the result of an answer. The view model is built from the fragment's idiomId,
 * idiomSource and orderIndex; its idiom flow and three option flows are collected while the view
 * exists. Each non-idle option result swaps in a transition background and drives a single shared
 * color animator. Only the first result handled is recorded to lesson progress. Advance events go
 * to the parent's pager view model to move to the next page.
 */
package com.jalnenex.idioms.mechanic_quiz.presentation

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalnenex.idioms.common.utils.addUpdateAction
import com.jalnenex.idioms.learnmechcommon.presentation.PagerControllerViewModel
import com.jalnenex.idioms.mechanic_quiz.R
import com.jalnenex.idioms.mechanic_quiz.databinding.FragmentQuizMechBinding
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.content.CourseItem
import app.courses.model.CourseType
import app.quiz.answer.AnswerResult
import app.quiz.answer.QuizIdiomAnswerState
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.empty
import extensions.lazyNone
import params.InitParams

@AndroidEntryPoint
class QuizMechFragment : HiltQuizBaseFragment(R.layout.fragment_quiz_mech) {

    @Inject
    lateinit var viewModelAssistedFactory: QuizMechViewModel.Factory

    private val binding by viewBinding(FragmentQuizMechBinding::bind)

    /**
     * viewModels keeps the instance in the fragment's ViewModelStore, so this factory runs only
     * when no instance exists yet, passing the fragment's idiom id, source and order through
     * InitParams.
     */
    private val quizViewModel by viewModels<QuizMechViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelAssistedFactory.create(InitParams(idiomId, idiomSource, orderIndex)) as T
            }
        }
    }

    /**
     * Scoped to the parent fragment, so the pager and every page share one instance;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val pagerViewModel by viewModels<PagerControllerViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Each read builds a new AnswerBtn around the current binding's views instead of caching views
     * that would outlive the fragment's view.
     */
    private val topAnswer get() = AnswerBtn(binding.llAnswerTop, binding.tvAnswerTop, binding.tvIndexTop)
    private val middleAnswer get() = AnswerBtn(binding.llAnswerMiddle, binding.tvAnswerMiddle, binding.tvIndexMiddle)
    private val bottomAnswer get() = AnswerBtn(binding.llAnswerBottom, binding.tvAnswerBottom, binding.tvIndexBottom)

    private val correctColor by lazyNone { ContextCompat.getColor(requireContext(), R.color.quiz_answer_text) }
    private val wrongColor by lazyNone { ContextCompat.getColor(requireContext(), R.color.quiz_answer_text_highlighted) }
    /**
     * One animator serves all three buttons and runs ARGB from the normal answer text color to the
     * highlighted one.
     */
    private val colorAnimator by lazyNone { ValueAnimator.ofArgb(correctColor, wrongColor) }

    /** Set once the user's own answer has gone to the lesson progress. */
    private var answerRecorded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // startMech runs only once the fragment reaches STARTED and is suspended while the
        // fragment is stopped.
        lifecycleScope.launchWhenStarted {
            quizViewModel.startMech()
        }

        // Collected in the fragment's scope rather than the view's, so this stays active for the
        // whole fragment lifetime.
        quizViewModel.advanceEvents
            .onEach { pagerViewModel.requestNextPage() }
            .launchIn(lifecycleScope)

        quizViewModel.idiomState
            .filterNotNull()
            .onEach { binding.tvIdiom.text = it.idiom }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Rebinds only when the result changes, so IDLE then CORRECT binds twice and a repeated
        // CORRECT is skipped without replaying the animation; a new emission that keeps the same
        // result is skipped too.
        quizViewModel.option1State
            .filterNotNull()
            .distinctUntilChangedBy { it.answerResult }
            .onEach { state ->
                topAnswer.bindAnswer(state, 0) { quizViewModel.onOption1Click(state.idiomAnswer) }
                bindAnswerState(topAnswer, state.answerResult)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        quizViewModel.option2State
            .filterNotNull()
            .distinctUntilChangedBy { it.answerResult }
            .onEach { state ->
                middleAnswer.bindAnswer(state, 1) { quizViewModel.onOption2Click(state.idiomAnswer) }
                bindAnswerState(middleAnswer, state.answerResult)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        quizViewModel.option3State
            .filterNotNull()
            .distinctUntilChangedBy { it.answerResult }
            .onEach { state ->
                bottomAnswer.bindAnswer(state, 2) { quizViewModel.onOption3Click(state.idiomAnswer) }
                bindAnswerState(bottomAnswer, state.answerResult)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindAnswerState(answerBtn: AnswerBtn, result: AnswerResult) {
        // IDLE leaves the button's current background and text colors as they are.
        if (result == AnswerResult.IDLE) return

        val isCorrect = result == AnswerResult.CORRECT

        // A new drawable is loaded on each result, so its transition starts from its first layer;
        // the cast on the next line needs both drawables to be TransitionDrawable, and the fade
        // lasts 300 ms.
        answerBtn.layout.background = ContextCompat.getDrawable(
            requireContext(),
            if (isCorrect) R.drawable.bg_answer_correct else R.drawable.bg_answer_wrong
        )
        (answerBtn.layout.background as TransitionDrawable).startTransition(300)

        // Tint the index and answer text along with the background transition
        colorAnimator.addUpdateAction<Int> {
            (answerBtn.indexView as MaterialTextView).setTextColor(it)
            (answerBtn.textView as AppCompatTextView).setTextColor(it)
        }
        // When the animation ends, all update listeners and this listener are removed, so the next
        // answer tints only its own button and not earlier ones.
        colorAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                colorAnimator.removeAllUpdateListeners()
                animator.removeListener(this)
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        // The tint runs from the normal text color to the highlighted color for every non-idle
        // result.
        colorAnimator.start()

        // Only the tapped answer counts, not the correct option revealed after a wrong tap.
        if (answerRecorded) return
        answerRecorded = true
        // If idiomState has not emitted yet, the result is stored under an empty id.
        lessonProgress.addIdiomResult(CourseItem.ToggleableItem(quizViewModel.idiomState.value?.id ?: String.empty(), isCorrect))
    }

    companion object {
        /** The pager's call: the idiom id goes in as courseId, the page index as lessonOrder. */
        fun create(idiomSource: CourseType, courseId: String, lessonOrder: Int) = newInstance(courseId, idiomSource, lessonOrder)

        /**
         * The keys "id", "source" and "order" must match whatever reads these arguments; the
         * source is stored by its enum name.
         */
        fun newInstance(idiomId: String, source: CourseType, order: Int): QuizMechFragment {
            return QuizMechFragment().apply {
                arguments = Bundle().apply {
                    putString("id", idiomId)
                    putString("source", source.name)
                    putInt("order", order)
                }
            }
        }
    }

    /**
     * Groups the three views of one option so that binding and result styling can take the option
     * as a single value.
     */
    data class AnswerBtn(
        val layout: ViewGroup,
        val textView: TextView,
        val indexView: TextView
    ) {
        @SuppressLint("SetTextI18n")
        fun bindAnswer(
            answer: QuizIdiomAnswerState,
            index: Int,
            onClick: () -> Unit
        ) {
            layout.setOnClickListener { onClick() }
            // A Char plus a String gives text such as "B: " for index 1; an index outside 0..2
            // throws StringIndexOutOfBoundsException.
            indexView.text = "ABC"[index] + ": "
            textView.text = answer.idiomAnswer.meaning
        }

    }

}

/** The state's result under the name this screen reads. */
private val QuizIdiomAnswerState.answerResult: AnswerResult get() = type
