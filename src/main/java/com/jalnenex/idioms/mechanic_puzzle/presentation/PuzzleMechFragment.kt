/*
 * Runs one idiom puzzle page. The view model supplies a list of sentence parts, some fixed text
 * and some fillable slots, plus a list of candidate variants, and this fragment turns both into
 * views. Slot views are built once, added straight into the root layout and tied to a barrier,
 * then only have their text refreshed; candidate chips are rebuilt on every emission of slots.
 * Clicks on slots, chips and the check button go to the view model, whose gameState decides which
 * controls and feedback are shown. When nextEvents fires, the page result is reported to
 * lessonProgress and the pager is asked for the next page.
 */
package com.jalnenex.idioms.mechanic_puzzle.presentation

import android.graphics.Rect
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import app.content.CourseItem
import app.courses.model.CourseType
import com.jalnenex.idioms.mechanic_puzzle.R
import com.jalnenex.idioms.mechanic_puzzle.databinding.FragmentPuzzleMechBinding
import params.InitParams
import com.google.android.material.chip.Chip
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import puzzle.GameState
import puzzle.Variant
import variants.VariantState

class PuzzleMechFragment : HiltPuzzleBaseFragment(R.layout.fragment_puzzle_mech) {

    companion object {
        /** The pager's call: the idiom id goes in as courseId, the page index as lessonOrder. */
        fun create(idiomSource: CourseType, courseId: String, lessonOrder: Int) = createFragment(courseId, idiomSource, lessonOrder)

        /**
         * Packs the idiom id, the source and the order into the arguments bundle under the keys
         * "id", "source" and "order"; the source is stored as its enum constant name string.
         */
        fun createFragment(idiomId: String, source: CourseType, order: Int): PuzzleMechFragment {
            return PuzzleMechFragment().apply {
                arguments = Bundle().apply {
                    putString("id", idiomId)
                    putString("source", source.name)
                    putInt("order", order)
                }
            }
        }
    }

    /**
     * Filled by Hilt injection and read only inside the lazy viewModel factory below, so it must
     * be set before viewModel is first accessed.
     */
    @Inject
    lateinit var viewModelAssistedFactory: PuzzleViewModel.Factory

    /**
     * Binds to the fragment's current view on each access, so it is only usable between view
     * creation and view destruction.
     */
    private val binding by viewBinding { FragmentPuzzleMechBinding.bind(it.requireView()) }

    /**
     * The provider ignores modelClass and builds a PuzzleViewModel from the assisted factory with
     * this page's idiomId, idiomSource and orderIndex, casting the result to T; ViewModelProvider
     * calls it only when no view model is stored yet for this fragment.
     */
    private val viewModel by viewModels<PuzzleViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelAssistedFactory.create(InitParams(idiomId, idiomSource, orderIndex)) as T
            }
        }
    }

    /**
     * Views for the sentence parts, in the same order as viewModel.variants, so an index here is
     * also an index into that list; observeDescriptionChanges fills it once per view hierarchy and
     * animateOutChip reads it.
     */
    private val variantViews = mutableListOf<AppCompatTextView>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // keep layout changes from animating the parent hierarchy
        binding.root.layoutTransition.setAnimateParentHierarchy(false)
        binding.variantsChips.layoutTransition.setAnimateParentHierarchy(false)

        // launchWhenStarted suspends this block while the lifecycle is below STARTED, so
        // onMechStarted runs only once the page is started.
        lifecycleScope.launchWhenStarted {
            viewModel.onMechStarted()
        }

        binding.btnCheck.setOnClickListener {
            viewModel.checkAnswer()
        }

        // The result is read from gameState when the next event arrives, so the idiom counts as
        // passed only if the state is CORRECT at that moment; it is stored before the pager moves
        // on.
        viewModel.nextEvents.onEach {
            lessonProgress.addIdiomResult(
                CourseItem.ToggleableItem(
                    id = idiomId,
                    enabled = viewModel.gameState.value == GameState.CORRECT
                )
            )
            pagerController.requestNextPage()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // GAME shows the chips and removes the check button from layout; CHECK hides the chips
        // with isInvisible so they keep their space while the button appears. Any other state
        // changes nothing.
        viewModel.gameState.onEach { state ->
            when (state) {
                GameState.GAME -> {
                    binding.variantsChips.isVisible = true
                    binding.btnCheck.isGone = true
                }
                GameState.CHECK -> {
                    binding.variantsChips.isInvisible = true
                    binding.btnCheck.isVisible = true
                }
                // The feedback background is replaced with a fresh drawable and cast to
                // TransitionDrawable, so correct_feedback must be a transition drawable or the
                // cast throws; startTransition(100) fades from its first to its second layer over
                // 100 ms.
                GameState.CORRECT -> {
                    binding.btnCheck.text = getString(R.string.feedback_text)
                    binding.btnCheck.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.correct))
                    binding.ivCorrect.isVisible = true
                    binding.feedback.background = ContextCompat.getDrawable(requireContext(), R.drawable.correct_feedback)
                    (binding.feedback.background as TransitionDrawable).startTransition(100)
                }
                // Same as CORRECT with the wrong colour and drawable, and it also reveals tvIdiom,
                // whose text observePuzzleIdiom sets, so the idiom title appears only after a
                // wrong answer.
                GameState.WRONG -> {
                    binding.btnCheck.text = getString(R.string.feedback_text)
                    binding.btnCheck.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.wrong))
                    binding.tvIdiom.isVisible = true
                    binding.feedback.background = ContextCompat.getDrawable(requireContext(), R.drawable.wrong_feedback)
                    (binding.feedback.background as TransitionDrawable).startTransition(100)
                }
                else -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The fragment can outlive its view, so views kept from an earlier hierarchy are dropped
        // here; an empty list is what makes observeDescriptionChanges build and add fresh slot
        // views.
        variantViews.clear()
        observePuzzleIdiom()
        observeDescriptionChanges()
        viewModel.slots.onEach(::renderVariants)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Flies a tapped chip toward the slot view at the same index: it measures both views' centres
     * on screen and translates the chip by their difference while it fades and scales to nothing
     * over 50 ms.
     */
    private fun animateOutChip(chip: View, idx: Int) {
        val chipIdle = Rect()
        val chipLifted = Rect()
        variantViews[idx].getGlobalVisibleRect(chipIdle)
        chip.getGlobalVisibleRect(chipLifted)

        // Example: slot centre (300, 100) and chip centre (200, 500) give dx = 100 and dy = 400,
        // so the chip moves 100 px right and, through -dy, 400 px up.
        val dx = (chipIdle.centerX() - chipLifted.centerX())
        val dy = (chipLifted.centerY() - chipIdle.centerY())

        chip.animate()
            .setDuration(50L)
            .translationYBy(-dy.toFloat())
            .translationXBy(dx.toFloat())
            .alpha(0f)
            .scaleY(0f)
            .scaleX(0f)
            .start()
    }

    /**
     * Builds one view for a sentence part; NONE parts stay plain text with no background or
     * padding, while every other state gets the slot background, horizontal padding and slot text
     * colour.
     */
    private fun createVariantView(variant: Variant, paddingPx: Int, placeholder: String): AppCompatTextView {
        return AppCompatTextView(requireContext()).apply {
            id = View.generateViewId()

            setTextAppearance(R.style.VariantTextAppearance)
            gravity = Gravity.CENTER_VERTICAL

            if (variant.state != VariantState.NONE) {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.variant_background)
                setPadding(paddingPx, 0, paddingPx, 0)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.variant_text))
            }

            // An IDLE slot displays the placeholder string rather than variant.text; every other
            // state shows its text.
            text = when (variant.state) {
                VariantState.IDLE -> placeholder
                else -> variant.text
            }
        }
    }

    /**
     * The first non-empty emission after view creation adds the built views to the root and fills
     * the barrier; later emissions leave the freshly built views unused and only copy text into
     * the existing ones, reading viewModel.variants.value, so the number of views is fixed by the
     * first emission.
     */
    private fun observeDescriptionChanges() {
        val paddingPx = resources.getDimensionPixelSize(R.dimen.variant_padding)
        val heightPx = resources.getDimensionPixelSize(R.dimen.variant_height)

        viewModel.variants
            .filterNot { it.isEmpty() }
            .map { variants ->
                variants
                    .map { createVariantView(it, paddingPx, "   ") }
            }
            .onEach { uiVariants ->
                val variants = viewModel.variants.value
                if (variantViews.isEmpty()) {
                    val ids = IntArray(uiVariants.size)

                    uiVariants.forEachIndexed { idx, view ->
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        // Only non-NONE parts act as slots: they get the fixed slot height and
                        // report their index to onSlotClick, while NONE parts stay wrap-content
                        // and unclickable. Example: [NONE, IDLE, NONE] adds three views and only
                        // index 1 responds to clicks.
                        if (variants[idx].state != VariantState.NONE) {
                            layoutParams.height = heightPx
                            view.setOnClickListener { viewModel.onSlotClick(idx) }
                        }

                        binding.root.addView(view, layoutParams)
                        ids[idx] = view.id
                        variantViews.add(view)
                    }

                    // The barrier references every added view by its generated id, so anything
                    // constrained to variantsBarrier follows these views.
                    binding.variantsBarrier.referencedIds = ids
                } else {
                    // NONE parts are skipped because their text is never updated here; slots get
                    // the three-space placeholder when IDLE and their text otherwise, matching
                    // createVariantView.
                    variants.forEachIndexed { idx, variant ->
                        if (variant.state != VariantState.NONE) {
                            variantViews[idx].text = if (variant.state == VariantState.IDLE) {
                                "   "
                            } else {
                                variant.text
                            }
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * distinctUntilChanged means a repeated emission of an equal idiom neither restarts the image
     * request nor resets the title.
     */
    private fun observePuzzleIdiom() {
        viewModel.idiomState
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { idiom ->
                val context = binding.ivIdiom.context

                // Coil crossfades into ivIdiom and shows idiom_placeholder both while loading and
                // when the load fails.
                val request = ImageRequest.Builder(context)
                    .data(idiom.pictureUrl)
                    .target(binding.ivIdiom)
                    .crossfade(true)
                    .placeholder(R.drawable.idiom_placeholder)
                    .error(R.drawable.idiom_placeholder)
                    .build()

                Coil.imageLoader(context).enqueue(request)

                // The title string is formatted with the idiom text; tvIdiom is only made visible
                // by the WRONG state.
                binding.tvIdiom.text = getString(R.string.idiom_title, idiom.idiom)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Rebuilds the chip row from scratch on each slots emission: SELECTED variants are left out,
     * every other variant becomes a styled Chip, and all old chips are removed before the new ones
     * are added.
     */
    private fun renderVariants(variants: List<Variant>) {
        val context = requireContext()
        binding.variantsChips.apply {
            val minHeight = resources.getDimension(R.dimen.chip_min_height)
            val corner = resources.getDimension(R.dimen.chip_corner)
            val textColor = ContextCompat.getColor(context, R.color.chip_text)
            // getDimension returns pixels while setTextSize takes scaled units, so dividing by
            // density converts back; for example 32 px at density 2.0 gives 16.
            val textSize = resources.getDimension(R.dimen.chip_text_size) / resources.displayMetrics.density

            val chips = variants.filterNot { it.state == VariantState.SELECTED }
                .mapIndexed { idx, variant ->
                    Chip(context).apply {
                        id = variant.text.hashCode()
                        text = variant.text

                        chipMinHeight = minHeight
                        setTextSize(textSize)
                        setTextColor(textColor)
                        setChipBackgroundColorResource(R.color.chip_background)
                        shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
                            .setAllCorners(CornerFamily.ROUNDED, corner)
                            .build()

                        // Reports the variant to the view model first, then animates this chip
                        // toward the view at position idx of variantViews.
                        setOnClickListener {
                            viewModel.onVariantClick(variant)
                            animateOutChip(this, idx)
                        }
                    }
                }

            removeAllViews()
            chips.forEach { addView(it) }
        }
    }
}
