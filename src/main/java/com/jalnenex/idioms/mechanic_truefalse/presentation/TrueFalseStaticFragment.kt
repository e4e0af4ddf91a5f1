/*
 * Shows one true/false idiom exercise and reports the answer. The view model emits an idiom
 * container, and observeState fills in the meaning, the variant and the image, then sets up both
 * answer buttons. A tap on either button goes through onAnswerSelected. That call animates the
 * tapped button, locks both buttons, shows feedback, submits the result to lessonProgress and
 * passes it to the view model. Half a second later the answer buttons are hidden and Next appears.
 * Next ends the mechanic and asks the pager for the following page.
 */
package com.jalnenex.idioms.mechanic_truefalse.presentation

import android.animation.ValueAnimator
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.jalnenex.idioms.common.utils.addUpdateAction
import com.jalnenex.idioms.mechanic_truefalse.R
import com.jalnenex.idioms.mechanic_truefalse.databinding.FragmentTrueFalseStaticBinding
import com.google.android.material.textview.MaterialTextView
import app.content.CourseItem
import extensions.empty
import extensions.lazyNone
import formatting.EmphasisFormatter
import formatting.stripEmphasis
import formatting.timesEmphasized
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.courses.model.CourseType as LearningMode
import params.InitParams

class TrueFalseStaticFragment : HiltTrueFalseBaseFragment(R.layout.fragment_true_false_static) {

    companion object {
        /** The pager's call: the idiom id goes in as courseId, the page index as lessonOrder. */
        fun create(idiomSource: LearningMode, courseId: String, lessonOrder: Int) = newInstance(courseId, idiomSource, lessonOrder)

        /**
         * The bundle keys are "id", "source" and "order". The source is stored as its enum name,
         * so whatever reads it back must turn it into a LearningMode by that name.
         */
        fun newInstance(idiomId: String, source: LearningMode, order: Int): TrueFalseStaticFragment {
            return TrueFalseStaticFragment().apply {
                arguments = Bundle().apply {
                    putString("id", idiomId)
                    putString("source", source.name)
                    putInt("order", order)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelAssistedFactory: TrueFalseViewModel.TrueFalseViewModelFactory

    /**
     * The factory ignores modelClass and always builds a TrueFalseViewModel through the injected
     * assisted factory. The unchecked cast holds only because viewModels requests that class. The
     * parameters are read when the view model is first created.
     */
    private val viewModel by viewModels<TrueFalseViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelAssistedFactory.create(
                    InitParams(
                        id = idiomId,
                        source = idiomSource,
                        orderIndex = orderIndex
                    )
                ) as T
            }
        }
    }

    private val lightTextColor by lazyNone {
        ContextCompat.getColor(requireContext(), R.color.text_greyscale_light)
    }

    private val darkTextColor by lazyNone {
        ContextCompat.getColor(requireContext(), R.color.text_greyscale_dark)
    }

    /**
     * This animator runs from the light text colour to the dark one. It is created once on first
     * use and shared by whichever answer button is tapped.
     */
    private val colorAnimator by lazyNone {
        ValueAnimator
            .ofArgb(lightTextColor, darkTextColor)
    }
    /**
     * The binding is taken from requireView(), so it is usable only while the fragment's view
     * exists.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentTrueFalseStaticBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // This keeps layout transitions from animating ancestor layouts when the buttons
            // change visibility.
            root.layoutTransition?.setAnimateParentHierarchy(false)
            container.layoutTransition?.setAnimateParentHierarchy(false)

            btnNext.setOnClickListener {
                // Clicks are turned off at once, so a second tap cannot call onMechFinished or
                // requestNextPage again.
                it.isClickable = false
                viewModel.onMechFinished()
                pagerController.requestNextPage()
            }
        }

        observeState()
        // onMechStarted runs only once the lifecycle reaches STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.onMechStarted()
        }
    }

    private fun observeState() {
        // Every emission rebinds the texts and the image and replaces the listeners on both
        // buttons.
        viewModel.result.observe(viewLifecycleOwner) { idioms ->
            binding.meaningText.text = EmphasisFormatter.format(
                requireContext(),
                idioms.originalMeaning.stripEmphasis(),
                idioms.originalMeaning.timesEmphasized()
            )
            binding.variantText.text = idioms.variant

            binding.ivIdiom.load(idioms.imgUrl) {
                placeholder(R.drawable.ic_image_placeholder)
                error(R.drawable.ic_image_placeholder)
            }

            // The True button gets the "correct" background exactly when the shown variant is
            // correct. For example, with isCorrect = false, True gets the incorrect background and
            // False gets the correct one.
            val correctColor =
                if (idioms.isCorrect) R.drawable.cmn_background_actionable_correct_option
                else R.drawable.cmn_background_actionable_incorrect_option
            val incorrectColor =
                if (idioms.isCorrect) R.drawable.cmn_background_actionable_incorrect_option
                else R.drawable.cmn_background_actionable_correct_option
            val trueButtonText = getString(R.string.true_false_true)
            val falseButtonText = getString(R.string.true_false_false)

            binding.btnTrue.background = ContextCompat.getDrawable(binding.root.context, correctColor)
            // Tapping True is right exactly when isCorrect is true. The text passed in is the
            // False label, because that is the right answer whenever True is wrong. The False
            // button mirrors this.
            binding.btnTrue.setOnClickListener { v ->
                onAnswerSelected(v, idioms.isCorrect, idioms, falseButtonText)
            }
            binding.btnFalse.background = ContextCompat.getDrawable(binding.root.context, incorrectColor)
            binding.btnFalse.setOnClickListener { v ->
                onAnswerSelected(v, !idioms.isCorrect, idioms, trueButtonText)
            }
        }
    }

    private fun disableAnswerButtons() {
        binding.btnTrue.isClickable = false
        binding.btnFalse.isClickable = false
    }

    private fun onAnswerSelected(
        view: View,
        isCorrect: Boolean,
        result: TrueFalseViewModel.TrueFalseIdiomsContainer,
        correctAnswerText: String,
    ) {
        // The buttons are locked right after the animation starts, before the delayed Next swap,
        // so no second answer can be submitted.
        animateFeedback(view)
        disableAnswerButtons()
        showNextButtonIfNeeded()
        showFeedback(isCorrect, correctAnswerText)
        lessonProgress.submit(CourseItem.ToggleableItem(result.idiomId, isCorrect))

        viewModel.setActive(isCorrect)
    }

    private fun showFeedback(isCorrect: Boolean, correctBtnText: String) {
        val feedbackIcon =
            if (isCorrect) R.drawable.ic_mech_do_correct else R.drawable.ic_mech_do_not_correct
        val feedbackTextBg =
            if (isCorrect) R.drawable.cmn_background_answer_correct else R.drawable.cmn_background_answer_wrong
        // A right answer shows no text, only the icon and the background.
        val feedbackText = if (isCorrect) {
            String.empty()
        } else {
            getString(R.string.true_false_wrong, correctBtnText)
        }

        binding.feedbackText.text = feedbackText
        // The padding and the inverted text colour are set only for a wrong answer. A right answer
        // leaves both as the layout defines them.
        if (!isCorrect) {
            binding.feedbackText.compoundDrawablePadding =
                resources.getDimensionPixelSize(R.dimen.cmn_margin_medium)
            binding.feedbackText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_invertable
                )
            )
        }

        // This drawable must be a TransitionDrawable, because the cast below throws otherwise.
        // startTransition(300) fades it to its second layer over 300 ms.
        binding.feedbackText.background =
            ContextCompat.getDrawable(requireContext(), feedbackTextBg)
        binding.feedbackText.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                requireContext(),
                feedbackIcon
            ), null, null, null
        )

        (binding.feedbackText.background as TransitionDrawable).startTransition(300)
    }

    private fun showNextButtonIfNeeded() {
        // This runs in the view lifecycle scope, so it is cancelled if the view is destroyed
        // before the 500 ms delay ends.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            binding.btnTrue.visibility = View.GONE
            binding.btnFalse.visibility = View.GONE
            binding.btnNext.visibility = View.VISIBLE
        }
    }

    /**
     * The tapped view must be a MaterialTextView with a TransitionDrawable background. Both casts
     * throw a ClassCastException otherwise.
     */
    private fun animateFeedback(view: View) {
        (view.background as TransitionDrawable).startTransition(300)

        // Each animator update sets the tapped button's text colour, fading it from light to dark.
        colorAnimator
            .addUpdateAction<Int> {
                (view as MaterialTextView).setTextColor(it)
            }

        colorAnimator.start()
    }
}
