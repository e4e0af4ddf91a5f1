package com.jalnenex.idioms.mechanic_insert.presentation

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.courses.model.ExerciseType
import app.courses.model.CourseType as LearningMode
import status.WordStatus as ItemState
import words.WordState as WordOption
import databinding.InnerBinding
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import com.jalnenex.idioms.R.color as ColorIds
import com.jalnenex.idioms.R.drawable as DrawableIds
import com.jalnenex.idioms.R.dimen as MiscIds
import com.jalnenex.idioms.R.string as StringIds
import com.jalnenex.idioms.R.style as StyleIds

/**
 * Insertion exercise fragment that inflates an inner layout with two answer
 * buttons and shows the word options as dynamically added text views.
 */
class InsertionMechFragment2 : InsertionMechFragment() {

    private val layoutId = StringIds.insertQuestion
    private val inputMode = ExerciseType.CHOOSE_WORD_VARIANTS
    override val exerciseType = inputMode
    override val questionTextResId: Int = layoutId

    /**
     * Inflates the inner layout into the container and keeps the option views
     * in sync with the word options emitted by the ViewModel.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch { viewModel.start() }

        val innerBinding = InnerBinding.inflate(LayoutInflater.from(view.context), binding.container, false)
        // Animates size changes when an option's text is replaced. This needs the root layout to
        // already have a LayoutTransition.
        innerBinding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.container.addView(innerBinding.root)

        // Set up the two answer buttons.
        innerBinding.btnLeftVariant.setupButton(true)
        innerBinding.btnRightVariant.setupButton(false)

        val horizontalPadding = resources.getDimensionPixelSize(MiscIds.optionPadding)
        val heightVal  = resources.getDimensionPixelSize(MiscIds.optionHeight)
        // Observe the list of word options and update the dynamically added views.
        viewModel.wordOptions()
            .filterNot { it.isEmpty() }
            .mapLatest { words ->
                // Get IDs of the views created on the previous run.
                val oldIds = innerBinding.contentFlow.referencedIds
                // The first run creates the option views, later runs only update their text.
                if(oldIds.isEmpty()) {
                    val defaultText = "    ?    "
                    val textViews = words.map { word -> createOptionView(word, horizontalPadding, defaultText) }

                    // Clears any leftover option views before adding new ones, so the views and
                    // the IDs handed to contentFlow match one to one.
                    removeAddedViews(innerBinding)
                    val ids = IntArray(textViews.size)
                    textViews.forEachIndexed { index, textView ->
                        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Only real options get the fixed height. NONE words wrap their content
                        // and sit between options as plain text.
                        if(words[index].state!= ItemState.NONE) {
                            params.height = heightVal
                        }
                        innerBinding.root.addView(textView,params)
                        ids[index] = textView.id
                    }
                    // Set only after all views are added. A non-empty ID list also marks the views
                    // as created, so later emissions take the update branch.
                    innerBinding.contentFlow.referencedIds = ids
                }
                else {      //old text views must be updated
                    // This relies on the text views being children in the same order as the words
                    // from the first run. Each later list must keep that length and order, so word
                    // i still maps to view i.
                    val oldViews = innerBinding.root.children.filterIsInstance<AppCompatTextView>().toList()
                    words.withIndex()
                        .filter { (_, word) -> word.state !=ItemState.NONE }
                        .forEach { (index, word) ->
                        oldViews[index].text = word.text
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun removeAddedViews( innerBinding: InnerBinding){
        val viewsToRemove = innerBinding.root.children.filterIsInstance<AppCompatTextView>().toList()
        viewsToRemove.forEach { innerBinding.root.removeView(it) }
        // Cleared so contentFlow does not keep IDs of removed views.
        innerBinding.contentFlow.referencedIds = intArrayOf()
    }

    private fun createOptionView(
        word: WordOption,
        horizontalPadding: Int,
        defaultText: String
    ): AppCompatTextView {
        val textView = AppCompatTextView(requireContext())
        // Generated IDs are needed because contentFlow positions its views by ID.
        textView.id = View.generateViewId()
        textView.setTextAppearance(StyleIds.optionText)
        textView.gravity = Gravity.CENTER_VERTICAL
        // NONE words get no background, padding or colour, so they look like ordinary text rather
        // than a slot.
        if (word.state != ItemState.NONE) {
            textView.background = ContextCompat.getDrawable(
                requireContext(), DrawableIds.optionBackground
            )
            textView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(), ColorIds.textColor
                )
            )
        }
        // An IDLE option shows the "?" placeholder instead of its word. Every other state shows
        // the word itself.
        textView.text = if (word.state != ItemState.IDLE) {
            word.text
        } else defaultText
        return textView
    }


    companion object {
        /** The pager's call: the idiom id goes in as courseId, the page index as lessonOrder. */
        fun create(idiomSource: LearningMode, courseId: String, lessonOrder: Int) = newInstance(courseId, idiomSource, lessonOrder)

        /**
         * Creates a new instance of [InsertionMechFragment2].
         *
         * @param idiomId The ID of the idiom for this exercise.
         * @param source The [LearningMode] from which this fragment was launched.
         * @param order The display order of this exercise.
         * @return A new instance of [InsertionMechFragment2].
         */
        fun newInstance(idiomId: String, source: LearningMode,
                    order: Int) = InsertionMechFragment2()
            .apply {
                this.arguments = Bundle().apply {
                    putString("id", idiomId)
                    putString("source", source.name)
                    putInt("order", order)
                }
            }
    }
}
