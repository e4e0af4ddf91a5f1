/*
 * Base finish screen that lazily reads game id, level id, time, result and open reason from its
 * fragment arguments, falling back to Int.noValue() or NONE when arguments or a key are missing.
 * Subclasses supply the view model, and the back action sends the user to its level chooser.
 */
package com.jalnenex.idioms.games_common.presentation.finish

import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams.Companion.ARG_RESULT
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams.Companion.ARG_TIME
import extensions.lazyNone
import extensions.noValue

abstract class GameFinishFragment : BaseGameFragment() {

    protected val gameId by lazyNone { arguments?.getInt("game_id", Int.noValue()) ?: Int.noValue() }
    protected val levelId by lazyNone { arguments?.getInt("level_id", Int.noValue()) ?: Int.noValue() }
    /**
     * Unlike its neighbours, this passes no default, so a missing time key yields getInt's 0
     * rather than noValue.
     */
    protected val time by lazyNone { arguments?.getInt(ARG_TIME) ?: Int.noValue() }
    protected val result by lazyNone { arguments?.getInt(ARG_RESULT, Int.noValue()) ?: Int.noValue() }
    protected val openReason: GameFlowAnalyticsHelper.GameOpenReason by lazyNone {
        (arguments?.getSerializable("open_reason") as? GameFlowAnalyticsHelper.GameOpenReason)
            ?: GameFlowAnalyticsHelper.GameOpenReason.NONE
    }

    abstract fun getFinishController(): GameLevelFinishViewModel

    override fun getBackAction(): () -> Unit = finishAction

    private val finishAction = {
        getFinishController().onLevelsChooserClick()
    }
}
