/*
 * Hosts the match game screen: it reads game, level and open reason from the arguments, builds a
 * MatchGameViewModel from them, and renders its LiveData into a three-column block grid, prompt
 * text, timer, lives, score and a click locker. Block taps, back, hint and locker clicks go back
 * to the view model, and prompt states drive the mascot, the prompt helper and an overlay blink on
 * wrong answers. The binding is set in onCreateView, and the helpers and adapter are set in
 * onViewCreated before observers are attached, because the observers use them.
 */
package com.jalnenex.idioms.games_match.presentation.game

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.common.utils.addUpdateAction
import com.jalnenex.idioms.games_common.MascotEmotionsController
import com.jalnenex.idioms.games_common.PromptHelper
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper.GameOpenReason
import com.jalnenex.idioms.games_common.domain.entity.GameState
import com.jalnenex.idioms.games_match.presentation.game.list.MatchAdapter
import com.jalnenex.idioms.games_match.presentation.game.list.MatchGameListFragmentComponent
import com.jalnenex.idioms.games_match.presentation.game.list.MatchItemAnimator
import com.jalnenex.idioms.games_match.presentation.game.list.SpacingItemDecoration
import databinding.MatchGameBinding
import extensions.lazyNone as lazyValue
import extensions.noValue
import javax.inject.Inject
import model.BlockSelection
import loop.control.FinishParams
import com.jalnenex.idioms.R

internal class MatchGameFragment : MatchGameFragmentBase() {

    @Inject
    internal lateinit var matchGameModelAssistedFactory: MatchGameViewModel.ViewModelFactory

    private lateinit var binding: MatchGameBinding

    /**
     * Falls back to Int.noValue() only when there are no arguments; a Bundle without the key still
     * yields 0 from getInt.
     */
    private val gameId by lazyValue {
        arguments?.getInt("game_id") ?: Int.noValue()
    }
    private val levelId by lazyValue {
        arguments?.getInt("level_id") ?: Int.noValue()
    }
    /**
     * A missing or non-GameOpenReason value becomes NONE.
     */
    private val openReason by lazyValue {
        arguments?.getSerializable("open_reason") as? GameOpenReason ?: GameOpenReason.NONE
    }
    /**
     * The factory reads the injected matchGameModelAssistedFactory, so injection must be done
     * before this property is first read in onCreateView.
     */
    private val viewModel by viewModels<MatchGameViewModel> {
        object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return matchGameModelAssistedFactory.create(FinishParams(gameId, levelId, openReason)) as T
            }
        }
    }

    /**
     * Nullable because it exists only between onViewCreated and the next view, so observers reach
     * it with safe calls.
     */
    private var adapter: MatchAdapter? = null

    // Blinks the overlay twice
    private val animator by lazyValue {
        // Five keyframes over 2400 ms give four 600 ms segments: 0→1, 1→0, 0→1, 1→0, leaving the
        // overlay transparent at the end.
        ValueAnimator.ofFloat(0f, 1f, 0f, 1f, 0f).apply {
            duration = 2400
            addUpdateAction<Float> { alpha ->
                binding.overlay.alpha = alpha
            }
        }
    }

    private lateinit var promptTextAnimator: PromptHelper
    private lateinit var emotionAnimator: MascotEmotionsController

    private fun restartAnimation() {
        // Cancelling first makes a repeated wrong answer restart the blink from alpha 0 instead of
        // being ignored while it runs.
        if (animator.isStarted) {
            animator.cancel()
        }
        animator.start()
    }

    private fun observeViewModel() {
        with(viewModel) {
            gameBlocks.observe(viewLifecycleOwner) { gameBlockList ->
                if (gameBlockList.isNullOrEmpty()) {
                    // For an empty or null list, the adapter is cleared with null before the same
                    // list is submitted.
                    adapter?.submitList(null)
                }
                adapter?.submitList(gameBlockList)
            }
            promptText.observe(viewLifecycleOwner) { text ->
                val needAnimation = text.isNotEmpty() && binding.tvPromptText.text != text
                binding.tvPromptText.text = text.ifEmpty { getString(R.string.prompt_empty) }
                if (needAnimation) {
                    binding.tvPromptText.run {
                        // Starts two view heights below its place and transparent, then slides up
                        // while fading in.
                        translationY = height * 2f
                        alpha = 0f
                        animate().translationY(0f).alpha(1f).start()
                    }
                }

            }
            progress.observe(viewLifecycleOwner) { value ->
                binding.timeProgress.setProgress(value)
            }
            lives.observe(viewLifecycleOwner) { value ->
                binding.tvLives.text = value.toString()
            }
            score.observe(viewLifecycleOwner) { value ->
                binding.tvScore.text = value.toString()
            }
            promptState.observe(viewLifecycleOwner) { state ->
                updateState(state)
            }
            locked.observe(viewLifecycleOwner) { locked ->
                binding.lockerView.visibility = if (locked == true) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * A null state skips the mascot and prompt; only WRONG_ANSWER also blinks the overlay.
     */
    private fun updateState(state: GameState?) {
        if (state != null) {
            emotionAnimator.enqueueEmotion(state)
            promptTextAnimator.showPromptIfNeeded(state)
        }

        if (state == GameState.WRONG_ANSWER) {
            restartAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the grid from the destroyed view; a new adapter and layout manager are built in
        // the next onViewCreated.
        binding.recycler.adapter = null
        binding.recycler.layoutManager = null
        // Pairs with start() in onViewCreated.
        emotionAnimator.stop()
    }

    // Leaving the screen (app in the background) pauses the game; leaving it for good does not.
    override fun onPause() {
        super.onPause()
        if (!isRemoving) viewModel.onPausePressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle scope, so its work ends with the view.
        promptTextAnimator = PromptHelper(binding.tvPromptMessage, viewLifecycleOwner.lifecycleScope)
        emotionAnimator = MascotEmotionsController(binding.animationEmotion)
        emotionAnimator.start()
        with(binding) {
            btnBack.setOnClickListener {
                viewModel.onBackPressed()
            }
            btnHint.setOnClickListener {
                viewModel.onHintClicked()
            }
            // Tapping the locker both unlocks the game in the view model and hides the current
            // prompt message.
            lockerView.setOnClickListener {
                viewModel.hideLocker()
                promptTextAnimator.hide()
            }
            adapter =
                MatchAdapter(object : MatchGameListFragmentComponent {
                    // Each tapped block's selection goes straight to the view model, which decides
                    // matching.
                    override fun injectFragment(item: BlockSelection) {
                        viewModel.onBlockClicked(item)
                    }
                })
            recycler.layoutManager =
                GridLayoutManager(
                    recycler.context,
                    3,
                    RecyclerView.VERTICAL,
                    false
                )
            recycler.adapter = adapter
            // Clipping is turned off so items, their spacing and MatchItemAnimator effects can
            // draw outside the grid and item bounds.
            recycler.clipToOutline = false
            recycler.clipChildren = false
            recycler.clipToPadding = false
            recycler.addItemDecoration(SpacingItemDecoration())
            recycler.itemAnimator = MatchItemAnimator()
        }
        // Called last, after adapter and helpers exist, because the first LiveData values are
        // delivered at once.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MatchGameBinding.inflate(inflater, container, false)
        // Creates the view model together with the view
        viewModel
        return binding.root
    }
}
