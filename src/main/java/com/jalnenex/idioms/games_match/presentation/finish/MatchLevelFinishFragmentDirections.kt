/*
 * Builds the navigation actions that leave the match finish screen: one goes back into the match
 * game for a given level, and one goes to a game's level list. Each action is a private data class
 * that exposes its action id and a Bundle of arguments under string keys. Those keys must match
 * the argument names of the target destination.
 */
package com.jalnenex.idioms.games_match.presentation.finish

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper.GameOpenReason
import java.io.Serializable
import com.jalnenex.idioms.R

/**
 * Cannot be instantiated; actions are created only through the companion functions.
 */
class MatchLevelFinishFragmentDirections private constructor() {
  companion object {
    public fun actionToMatchGame(
      gameId: Int,
      levelId: Int,
      openReason: GameOpenReason
    ): NavDirections = ActionMatchLevelFinishFragmentToMatchGameFragment(gameId, levelId, openReason)

    public fun actionToMatchLevel(gameId: Int): NavDirections = ActionMatchLevelFinishFragmentToMatchLevelFragment(gameId)
  }

  private data class ActionMatchLevelFinishFragmentToMatchGameFragment(
    private val gameId: Int,
    private val levelId: Int,
    private val openReason: GameOpenReason
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_matchLevelFinishFragment_to_matchGameFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("game_id", this.gameId)
        result.putInt("level_id", this.levelId)
        // The open reason is stored as Parcelable if its type is Parcelable, and otherwise as
        // Serializable. An enum type passes the Serializable check, and any other type throws an
        // exception when the arguments are built.
        if (Parcelable::class.java.isAssignableFrom(GameOpenReason::class.java)) {
          result.putParcelable("open_reason", this.openReason as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameOpenReason::class.java)) {
          result.putSerializable("open_reason", this.openReason as Serializable)
        } else {
          throw UnsupportedOperationException(GameOpenReason::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMatchLevelFinishFragmentToMatchLevelFragment(
    private val gameId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_matchLevelFinishFragment_to_matchLevelFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("game_id", this.gameId)
        return result
      }
  }
}
