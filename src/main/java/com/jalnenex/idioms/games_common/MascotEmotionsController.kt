/*
 * Queues mascot emotions derived from game states and plays them one after another as frame ranges
 * of a Lottie animation. enqueueEmotion turns a state and the current streak of correct answers
 * into an Emotion and appends it, except that PROMPT goes to the front. start opens a main-thread
 * scope and sends a first signal on a conflated channel. Each signal polls the queue and plays
 * that emotion's range, and the end callback signals again. Playback therefore loops until stop
 * cancels the scope.
 */
package com.jalnenex.idioms.games_common

import com.jalnenex.idioms.common.ui.BasenjiLottieAnimationView
import com.jalnenex.idioms.common.utils.playRange
import com.jalnenex.idioms.games_common.domain.entity.GameState
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
@FlowPreview
class MascotEmotionsController(private val lottie: BasenjiLottieAnimationView) {
    private var job: CoroutineScope? = null
    /**
     * Count of consecutive correct answers; any other state resets it to 0, and start resets it as
     * well.
     */
    private var streak: Int = 0
    private val emotionQueue = ConcurrentLinkedDeque<Emotion>()
    /**
     * Signalled with Unit on start so the collector plays once right after it; conflation keeps at
     * most one pending "play next" signal.
     */
    private val emotionChannel = Channel<Unit>(Channel.CONFLATED)

    fun enqueueEmotion(newState: GameState) {
        if (newState == GameState.CORRECT_ANSWER) ++streak
        else streak = 0
        val newEmotion = Emotion.fromGameState(newState, streak)
        val queueContainsEmotion = emotionQueue.contains(newEmotion)
        val isPromptEmotion = newEmotion == Emotion.PROMPT
        // PROMPT jumps ahead of queued emotions but is never queued twice, while other emotions
        // may repeat.
        if (isPromptEmotion && queueContainsEmotion) return
        if (isPromptEmotion) emotionQueue.addFirst(newEmotion)
        else emotionQueue.add(newEmotion)
    }

    fun stop() {
        job?.cancel()
    }

    @OptIn(InternalCoroutinesApi::class)
    fun start() {
        streak = 0
        job = MainScope()
        emotionChannel.trySend(Unit)
        job?.launch {
            emotionChannel.receiveAsFlow()
                .collect {
                    // With an empty queue IDLE plays, so the mascot keeps animating between game
                    // events.
                    val emotion = emotionQueue.poll() ?: Emotion.IDLE
                    // When the range has played, signal the channel to play the next emotion
                    lottie.playRange(emotion.startFrame, emotion.endFrame) {
                        emotionChannel.trySend(Unit)
                    }
                }
        }
    }

    // Frame ranges of each emotion in the mascot animation
    enum class Emotion(val startFrame: Int, val endFrame: Int) {
        IDLE(0 + 10, 77 - 5),
        SUPER_HAPPY(87 - 4, 135 - 3),
        HAPPY(151 - 3, 184),
        SAD(195 - 5, 235),
        PROMPT(264, 377);

        companion object {
            fun fromGameState(newState: GameState, streak: Int) = when (newState) {
                GameState.CORRECT_ANSWER -> HAPPY
                GameState.WRONG_ANSWER -> SAD
                GameState.PROMPT_INVITATION,
                GameState.PROMPT_ENDED,
                GameState.PROMPT_NO_SELECTION -> PROMPT
                else -> IDLE
            }.let {
                // HAPPY upgrades from the third correct answer in a row: streaks 1 and 2 give
                // HAPPY, and 3 or more give SUPER_HAPPY.
                if (it.equals(HAPPY) && streak >= 3) SUPER_HAPPY
                else it
            }
        }
    }
}
