/*
 * Runs the gem game screen, where a grid of letter cells sits beside an idiom whose missing word
 * is highlighted in colour. The view model is built through an injected assisted factory, using
 * the game, level and open reason read from the fragment arguments. Touch gestures on the
 * five-column grid select cells, and lifting the finger asks the view model to reveal. Once the
 * view reaches STARTED, collectors push the timer, hint count, cells, idiom text and game state
 * into the views, and they play the success animations. The emotion and prompt controllers must
 * exist before bindViewModel runs, and the isViewActive flag lets delayed work bail out after the
 * view is gone.
 */
package com.jalnenex.idioms.games.gem.presentation

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalnenex.idioms.games.gem.presentation.field.CellState
import com.jalnenex.idioms.R
import com.jalnenex.idioms.games.gem.databinding.FragmentGemGameBinding
import com.jalnenex.idioms.games.gem.presentation.list.GemItemAnimator
import com.jalnenex.idioms.games.gem.presentation.list.GemItemDecoration
import com.jalnenex.idioms.games.gem.presentation.list.GemListInjector
import com.jalnenex.idioms.games.gem.presentation.list.GemTileAdapter
import com.jalnenex.idioms.games.gem.presentation.list.GemTouchListener
import com.jalnenex.idioms.games_common.MascotEmotionsController
import com.jalnenex.idioms.games_common.PromptHelper
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.entity.GameState
import extensions.empty
import extensions.lazyNone
import extensions.noValue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import loop.control.FinishParams
import com.jalnenex.idioms.games.gem.presentation.GemDurations.INSTANCE as GemDurations

/**
 * Fragment that displays the gem game
 */
class GemGameFragment :
    GemGameFragmentHiltBase(R.layout.fragment_gem_game) {

    /**
     * Handed out by getBackAction, so back navigation goes to the view model instead of popping
     * the fragment directly.
     */
    private val exitAction: () -> Unit = { viewModel.onBackPressed() }
    /**
     * The value is read once, on first access; Int.noValue() is used only when there is no
     * arguments Bundle, since Bundle.getInt returns 0 for a missing key.
     */
    private val gameId: Int by lazyNone {
        arguments?.getInt("game_id") ?: Int.noValue()
    }
    private val levelId: Int by lazyNone {
        arguments?.getInt("level_id") ?: Int.noValue()
    }
    /**
     * The safe cast falls back to NONE both when the key is absent and when it holds a value of
     * another type.
     */
    private val openReason: GameFlowAnalyticsHelper.GameOpenReason by lazyNone {
        arguments?.getSerializable("open_reason") as? GameFlowAnalyticsHelper.GameOpenReason
            ?: GameFlowAnalyticsHelper.GameOpenReason.NONE
    }

    /**
     * This must be injected before viewModel is first read, because ViewModelFactory calls it.
     */
    @Inject
    lateinit var gemGameModelAssistedFactory: GemGameViewModel.GemGameViewModelFactory
    /**
     * The view model is created on first access through ViewModelFactory and then kept across
     * configuration changes by the viewModels delegate.
     */
    private val viewModel: GemGameViewModel by viewModels {
        ViewModelFactory()
    }

    /**
     * Stable ids are set here, before setupRecyclerView attaches the adapter, because RecyclerView
     * rejects that change once the adapter has observers.
     */
    private val wordListAdapter: GemTileAdapter by lazyNone {
        GemTileAdapter(LetterStateListener()).apply {
            setHasStableIds(true)
        }
    }

    /**
     * Assigned in onViewCreated before bindViewModel, so game-state emissions always find it
     * initialised.
     */
    private lateinit var emotionAnimator: MascotEmotionsController

    private lateinit var promptController: PromptHelper
    /**
     * Resolved lazily because requireContext only works once the fragment is attached.
     */
    private val accentColor: Int by lazyNone {
        ContextCompat.getColor(requireContext(), R.color.highlight)
    }

    /**
     * The binding is tied to requireView, so it is usable only between onViewCreated and
     * onDestroyView.
     */
    private val binding: FragmentGemGameBinding by viewBinding { fragment ->
        FragmentGemGameBinding.bind(fragment.requireView())
    }

    // Whether the fragment's view currently exists
    private var isViewActive = false

    /**
     * Colours the first occurrence of part inside word; for example, word "break the ice" with
     * part "ice" gives start 10 and end 13.
     */
    private fun highlightText(word: String, part: String): SpannableString {
        val wordToSpan = SpannableString(word)
        val start = word.indexOf(part)
        val end = start + part.length
        // With the exclusive flags, text later inserted at either edge of the span does not take
        // the accent colour.
        wordToSpan.setSpan(
            ForegroundColorSpan(accentColor),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return wordToSpan
    }

    private fun observeFieldCells(coroutineScope: CoroutineScope) {
        // Each emission replaces the whole list shown by the adapter.
        viewModel.lettersState
            .onEach { state ->
                wordListAdapter.submitList(state)
            }
            .launchIn(coroutineScope)
    }

    private fun observeGameState(coroutineScope: CoroutineScope) {
        viewModel.getGameStateFlow()
            .onEach { gameState ->
                emotionAnimator.enqueueEmotion(gameState)
                // A wrong answer only drives the mascot emotion; no prompt is offered for it.
                if (gameState != GameState.WRONG_ANSWER) {
                    promptController.showPromptIfNeeded(gameState)
                }
            }
            .launchIn(coroutineScope)
    }

    private fun observeIdioms(coroutineScope: CoroutineScope) {
        viewModel.idiomState
            .onEach { idiomState ->
                val spanned = highlightText(idiomState.idiom, idiomState.missedWord)
                binding.tvIdiom.showIdiom(spanned, idiomState.missedWord)

                binding.tvDescription.text = idiomState.description
                // These views are shown again here after observeSuccessStateForTexts made them
                // invisible.
                binding.descriptionHeader.isVisible = true
                binding.tvDescription.isVisible = true
            }
            .launchIn(coroutineScope)
    }

    private fun observePrompt(coroutineScope: CoroutineScope) {
        viewModel.hintsLeft
            .onEach { hintsLeft ->
                binding.tvHintsCount.text = hintsLeft.toString()
            }
            .launchIn(coroutineScope)
    }

    private fun observeSuccessStateForTexts(coroutineScope: CoroutineScope) {
        viewModel.getLetterFlow()
            .onEach {
                // Runs in two delayed stages, hiding first and clearing later; each stage rechecks
                // readiness because the view may have been destroyed during the delay.
                delay(GemDurations.shortDuration)
                if (!isReadyToCollect(coroutineScope)) return@onEach
                binding.tvIdiom.revealed = false
                binding.descriptionHeader.isInvisible = true
                binding.tvDescription.isInvisible = true

                // Clear idiom text
                delay(GemDurations.getLevelDuration(25))
                if (!isReadyToCollect(coroutineScope)) return@onEach
                // Blanks the idiom and description so the next idiom starts from empty text.
                binding.tvIdiom.showIdiom(String.empty(), String.empty())
                binding.tvDescription.text = String.empty()

            }
            .launchIn(coroutineScope)
    }

    private fun observeSuccessStateForGameField(coroutineScope: CoroutineScope) {
        // Each emission waits fadeDuration and is then expanded into its cells; flatMapLatest
        // drops the remaining cells of an earlier emission when a newer one arrives.
        viewModel.getLetterFlow()
            .onEach {
                delay(GemDurations.fadeDuration)
            }
            .flatMapLatest { it.asFlow() }
            // Pair each cell's view with the hidden word's on-screen rect
            .map { cell ->
                val hiddenGlobalRect = binding.tvIdiom.hiddenGlobalRect
                // The adapter position is the cell's index in the current cell list; if that index
                // has no laid-out view, the result is null and the animation below is skipped.
                val fromView = binding
                    .rvGameField
                    .layoutManager
                    ?.findViewByPosition(viewModel.lettersState.value.indexOf(cell))
                fromView to hiddenGlobalRect
            }
            .onEach {
                val hiddenGlobalRect = it.second
                // Both rects are in global screen coordinates, so the difference between their
                // centres is the distance to move. For example, a hidden-word centre at x 300 and
                // a cell centre at x 100 give translationX 200.
                val fromRect = Rect()
                it.first?.apply {
                    // Clear any previous animation and save the vis rect
                    this.getGlobalVisibleRect(fromRect)
                    clearAnimation()
                }

                // Start animation
                it.first?.animate()
                    ?.setStartDelay(GemDurations.tinyDuration)
                    ?.setDuration(GemDurations.shortDuration)
                    ?.translationX(hiddenGlobalRect.exactCenterX() - fromRect.exactCenterX())
                    ?.translationY(hiddenGlobalRect.exactCenterY() - fromRect.exactCenterY())
                    ?.scaleX(0.5f)
                    ?.scaleY(0.5f)
                    ?.alpha(0f)
                    ?.start()
            }
            .launchIn(coroutineScope)
    }

    private fun observeTimer(coroutineScope: CoroutineScope) {
        viewModel.timerText
            .onEach { timer ->
                binding.tvTimer.text = timer
            }
            .launchIn(coroutineScope)
    }

    private fun setupRecyclerView() {
        binding.rvGameField.apply {
            // Five columns, scrolling vertically and not reversed.
            layoutManager = GridLayoutManager(
                context,
                5,
                GridLayoutManager.VERTICAL,
                false,
            )
            adapter = wordListAdapter
            // Clipping is turned off so that flying cells stay visible when they leave the grid's
            // bounds on their way to the idiom text.
            clipToOutline = false
            clipChildren = false
            clipToPadding = false
            setHasFixedSize(true)
            addItemDecoration(GemItemDecoration())
            addOnItemTouchListener(object : GemTouchListener() {
                // Both the gesture start and each move go through onItemClick, so a drag selects
                // every cell it passes over.
                override fun onGestureStart(position: Int) {
                    wordListAdapter.onItemClick(position)
                }

                override fun onGestureMove(position: Int) {
                    wordListAdapter.onItemClick(position)
                }

                override fun onGestureEnd() {
                    // Lifting the finger ends the selection and asks the view model to check the
                    // reveal.
                    viewModel.onRevealClick()
                }
            }
            )
            itemAnimator = GemItemAnimator()
        }
    }

    private fun setupListeners() {
        setupRecyclerView()
        binding.btnPrompt.setOnClickListener {
            viewModel.onPromptClick()
        }
        binding.btnStop.setOnClickListener {
            viewModel.onStop()
        }
    }

    private fun bindViewModel() {
        // The block starts once the view reaches STARTED. Every observer is launched into this
        // scope, so collection follows the view's lifecycle rather than the fragment's
        // lifecycleScope.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeTimer(this)
            observePrompt(this)
            observeFieldCells(this)
            observeIdioms(this)
            observeSuccessStateForTexts(this)
            observeSuccessStateForGameField(this)
            observeGameState(this)
        }
    }

    // True while the view exists, its lifecycle is at least CREATED and the scope is active
    private fun isReadyToCollect(coroutineScope: CoroutineScope): Boolean {
        // This is checked first because viewLifecycleOwner throws when the fragment has no view.
        if (!isViewActive) {
            return false
        }
        return viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            coroutineScope.isActive
    }

    override fun getBackAction(): () -> Unit = exitAction

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Set view as active
        isViewActive = true

        // Both controllers are created before bindViewModel, since observeGameState uses them as
        // soon as a state is emitted.
        emotionAnimator = MascotEmotionsController(binding.animationEmotion)
        // The prompt helper runs in the view lifecycle scope, so its coroutines end with the view.
        promptController = PromptHelper(binding.tvPromptMessage, viewLifecycleOwner.lifecycleScope)
        emotionAnimator.start()
        setupListeners()
        bindViewModel()
    }

    override fun onDestroyView() {
        // Set view as inactive
        isViewActive = false
        // The adapter is a fragment-lived field, so detaching it and the layout manager drops
        // their links to the destroyed view hierarchy.
        binding.rvGameField.adapter = null
        binding.rvGameField.layoutManager = null
        emotionAnimator.stop()
        super.onDestroyView()
    }

    // Leaving the screen (app in the background) pauses the game; leaving it for good does not.
    override fun onPause() {
        super.onPause()
        // isRemoving is true while the fragment is being removed, which is how a final exit is
        // told apart from a temporary pause.
        if (!isRemoving) viewModel.onResume()
    }

    /**
     * Adapter callback that forwards every selected cell state to the view model.
     */
    private inner class LetterStateListener : GemListInjector {
        override fun inject(letterState: CellState) {
            viewModel.onLetterSelected(letterState)
        }
    }

    private inner class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and a GemGameViewModel is always built; reading gameId, levelId
         * and openReason here triggers their lazy argument reads.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return gemGameModelAssistedFactory.create(FinishParams(gameId, levelId, openReason)) as T
        }
    }
}
