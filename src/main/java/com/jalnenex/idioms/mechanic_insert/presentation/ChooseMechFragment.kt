/*
 * Shows a choose-a-word exercise: the idiom's words appear as text above and below a pair of
 * choice buttons. onViewCreated starts the view model's load, inflates the button pair and passes
 * each button to setupButton with its own flag. It then collects the idioms flow. The first
 * non-empty list is split around its first hinted word, and buildChoiceRow stacks the before text,
 * the buttons and the after text into one vertical layout inside the content container. The
 * companion builds instances whose arguments carry the id, source and order.
 */
package com.jalnenex.idioms.mechanic_insert.presentation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.courses.model.ExerciseType
import app.courses.model.CourseType as LearningMode
import status.WordStatus as HintType
import extensions.blankString
import extensions.emptyString
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import databinding.ButtonsBinding
import resources.ids.MiscIds
import resources.ids.StringIds
import resources.ids.StyleIds

class ChooseMechFragment : InsertionMechFragment() {
    override val questionTextResId = StringIds.firstId
    override val exerciseType = ExerciseType.CHOOSE_WORD_OR

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load runs in a coroutine once the lifecycle reaches CREATED, so it does not block view
        // setup; the idioms collection below is attached separately.
        lifecycleScope.launchWhenCreated {
            viewModel.load()
        }
        val verticalLayout = LinearLayout(view.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        // attachToRoot is false so the button row has no parent yet; buildChoiceRow adds it
        // between the two text views.
        val buttonsBinding = ButtonsBinding.inflate(LayoutInflater.from(view.context), verticalLayout, false)
        // The left button gets true and the right one false as setupButton's second argument.
        setupButton(buttonsBinding.btnLeftVariant, true)
        setupButton(buttonsBinding.btnRightVariant, false)
        // Empty lists are ignored, and the row is built once, from the first non-empty list:
        // answering only restyles the buttons.
        viewModel.idioms()
            .filterNot { it.isEmpty() }
            .take(1)
            .onEach { idioms ->
                // The first hinted word splits the phrase into the text before and after the choice buttons
                val beforeIndex = idioms.indexOfFirst { it.hintType() != HintType.NONE }
                // This uses the same search as beforeIndex, so both hold the hinted word's
                // position and that word is in neither text. Example: words [w0, w1, w2, w3] with
                // w2 hinted gives index 2, so before joins w0 and w1, and after holds w3.
                val afterIndex = idioms.indexOfFirst { it.hintType() != HintType.NONE }
                val beforeText = idioms.subList(0, beforeIndex).joinToString(String.blankString()) {
                    it.text()
                }
                // When the hinted word is last, subList(afterIndex + 1, size) is empty, so the
                // after text is empty too.
                val afterText = if (afterIndex == idioms.size) {
                    String.emptyString()
                } else {
                    idioms.subList(afterIndex + 1, idioms.size).joinToString(String.blankString()) {
                        it.text()
                    }
                }
                buildChoiceRow(buttonsBinding, verticalLayout, beforeText, afterText)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * This must run at most once per view. A second call would add buttonsBinding.root, which
     * already has a parent, and Android's addView throws for that.
     */
    private fun buildChoiceRow(
        buttonsBinding: ButtonsBinding,
        verticalLayout: LinearLayout,
        beforeText: String,
        afterText: String
    ) {
        val beforeView = TextView(requireContext()).apply {
            text = beforeText
            setTextAppearance(StyleIds.firstId)
            gravity = Gravity.CENTER
        }
        val afterView = TextView(requireContext()).apply {
            text = afterText
            setTextAppearance(StyleIds.firstId)
            gravity = Gravity.CENTER
        }
        val hMargin = resources.getDimensionPixelSize(MiscIds.secondId)
        val vMargin = resources.getDimensionPixelSize(MiscIds.fourthId)
        // Both text views share these params, with side margins from secondId and top and bottom
        // margins from fourthId. The button row uses the layout's default params.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(hMargin, vMargin, hMargin, vMargin) }
        verticalLayout.addView(beforeView, layoutParams)
        verticalLayout.addView(buttonsBinding.root)
        verticalLayout.addView(afterView, layoutParams)
        val layout = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        binding.contentContainer.addView(verticalLayout, layout)
    }

    companion object {
        /** The pager's call: the idiom id goes in as courseId, the page index as lessonOrder. */
        fun create(idiomSource: LearningMode, courseId: String, lessonOrder: Int) = newInstance(courseId, idiomSource, lessonOrder)

        fun newInstance(
            idiomId: String,
            source: LearningMode,
            mechanicOrder: Int
        ): ChooseMechFragment {
            val fragment = ChooseMechFragment()
            val args = Bundle()
            // The source is stored as its enum constant name, so whatever reads "source" must map
            // it back by name.
            args.putString("id", idiomId)
            args.putString("source", source.name)
            args.putInt("order", mechanicOrder)
            fragment.arguments = args
            return fragment
        }
    }
}
