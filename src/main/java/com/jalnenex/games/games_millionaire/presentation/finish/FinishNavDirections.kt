/*
 * Builds the navigation directions for leaving the level-finish screen: back to the level list
 * with only the game id, or into the game with game id, level id and open reason. Each private
 * data class packs its fields into a Bundle under fixed string keys and reports a generated action
 * id. Callers reach these classes only through the companion factories, which return them as plain
 * NavDirections.
 */
package com.jalnenex.games.games_millionaire.presentation.finish

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.R
import java.io.Serializable

class FinishNavDirections {

    private data class ActionQuizLevelFinishFragmentToQuizGameFragment(
        val gameId: Int,
        val levelId: Int,
        val openReason: GameFlowAnalyticsHelper.GameOpenReason
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("game_id", this.gameId)
            result.putInt("level_id", this.levelId)
            // The open reason is stored as Parcelable if its class implements that, otherwise as
            // Serializable; an enum takes the Serializable branch because Java enums implement
            // Serializable. Any other type makes getArguments throw.
            if (Parcelable::class.java.isAssignableFrom(GameFlowAnalyticsHelper.GameOpenReason::class.java)) {
                result.putParcelable("open_reason", this.openReason as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GameFlowAnalyticsHelper.GameOpenReason::class.java)) {
                result.putSerializable("open_reason", this.openReason as Serializable)
            } else {
                throw UnsupportedOperationException(GameFlowAnalyticsHelper.GameOpenReason::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun getActionId(): Int = R.id.action_quizLevelFinishFragment_to_quizGameFragment
    }

    private data class ActionQuizLevelFinishFragmentToQuizLevelFragment(
        val gameId: Int
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("game_id", this.gameId)
            return result
        }

        override fun getActionId(): Int = R.id.action_quizLevelFinishFragment_to_quizLevelFragment
    }

    companion object {
        fun actionToQuizLevel(gameId: Int): NavDirections =
            ActionQuizLevelFinishFragmentToQuizLevelFragment(gameId)

        fun actionToQuizGame(gameId: Int, levelId: Int, openReason: GameFlowAnalyticsHelper.GameOpenReason): NavDirections =
            ActionQuizLevelFinishFragmentToQuizGameFragment(gameId, levelId, openReason)
    }
}
