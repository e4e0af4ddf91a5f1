/*
 * Shows a text prompt for certain game states with a pop-in scale animation, holds it, then
 * shrinks it away. showPromptIfNeeded always calls hide first, so a new state cancels any prompt
 * still running. States without a text leave the prompt hidden. One lazily built animator serves
 * both the grow and the shrink phases.
 */
package com.jalnenex.idioms.games_common

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.jalnenex.idioms.common.utils.addUpdateAction
import com.jalnenex.idioms.common.utils.awaitAnimation
import extensions.lazyNone
import com.jalnenex.idioms.games_common.domain.entity.GameState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PromptHelper(
    private val promptView: TextView,
    private val scope: CoroutineScope
) {
    private var promptJob: Job? = null
    /**
     * Scale goes 0 → 1.1 → 0.9 → 1 over 1200 ms. Played in reverse, it runs 1 → 0.9 → 1.1 → 0,
     * leaving the view shrunk.
     */
    private val animator: ValueAnimator by lazyNone {
        ValueAnimator.ofFloat(0f, 1.1f, .9f, 1f).apply {
            duration = 1200
            addUpdateAction<Float> {
                promptView.scaleX = it
                promptView.scaleY = it
            }
        }
    }

    fun hide() {
        promptJob?.cancel()
        animator.cancel()
        promptView.visibility = View.INVISIBLE
        // Zero scale matches the animator's starting value, so the next pop-in grows from nothing.
        promptView.scaleX = 0f
        promptView.scaleY = 0f
    }

    fun showPromptIfNeeded(gameState: GameState) {
        hide()
        val textId = when (gameState) {
            GameState.PROMPT_INVITATION -> GameStrings.promptInvitation
            GameState.PROMPT_NO_SELECTION -> GameStrings.promptNoSelection
            GameState.WRONG_ANSWER -> GameStrings.wrongAnswer
            else -> return
        }
        promptView.text = promptView.context.getString(textId)
        promptView.visibility = View.VISIBLE
        promptJob = scope.launch {
            animator.awaitAnimation()
            // The prompt stays at full size for 2.2 s between the grow and shrink phases.
            delay(2_200)
            animator.awaitAnimation(reverse = true)
            promptView.visibility = View.INVISIBLE
        }
    }
}
