/*
 * Builds NavDirections for leaving the gem finish screen. One action goes back into the gem game
 * with the game id, level id and open reason. The other goes to the gem level fragment with only
 * the game id. Each private data class pairs a GameDestinations action id with a Bundle of
 * string-keyed arguments. Because both classes are private, the companion functions are the only
 * way other code can obtain them.
 */
package com.jalnenex.idioms.games.gem.presentation.finish

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.navigation.GameDestinations
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import java.io.Serializable

class LevelFinishDirections private constructor() {
    private data class ActionGemLevelFinishFragmentToGemGameFragment(
        val gameId: Int,
        val levelId: Int,
        val openReason: GameFlowAnalyticsHelper.GameOpenReason,
    ) : NavDirections {
        override fun getActionId() = GameDestinations.ACTION_GEM_LEVEL_FINISH_TO_GEM_GAME

        override fun getArguments() = Bundle().apply {
            putInt("game_id", this@ActionGemLevelFinishFragmentToGemGameFragment.gameId)
            putInt("level_id", this@ActionGemLevelFinishFragmentToGemGameFragment.levelId)
            // The check is on the class, not the value. If GameOpenReason implements Parcelable,
            // that branch wins. A Kotlin enum is always Serializable, so it falls to the second
            // branch otherwise.
            if (Parcelable::class.java.isAssignableFrom(GameFlowAnalyticsHelper.GameOpenReason::class.java)) {
                putParcelable("open_reason", openReason as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GameFlowAnalyticsHelper.GameOpenReason::class.java)) {
                putSerializable("open_reason", openReason as Serializable?)
            } else {
                throw UnsupportedOperationException(GameFlowAnalyticsHelper.GameOpenReason::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    private data class ActionGemLevelFinishFragmentToGemLevelFragment(
        val gameId: Int,
    ) : NavDirections {
        override fun getActionId() = GameDestinations.ACTION_GEM_LEVEL_FINISH_TO_GEM_LEVEL

        /**
         * Uses the same "game_id" key as the game action.
         */
        override fun getArguments() = Bundle().apply { putInt("game_id", this@ActionGemLevelFinishFragmentToGemLevelFragment.gameId) }
    }

    companion object {
        fun toGemGameAction(
            gameId: Int,
            levelId: Int,
            openReason: GameFlowAnalyticsHelper.GameOpenReason,
        ): NavDirections = ActionGemLevelFinishFragmentToGemGameFragment(gameId, levelId, openReason)

        fun toGemLevelAction(gameId: Int): NavDirections = ActionGemLevelFinishFragmentToGemLevelFragment(gameId)
    }
}
