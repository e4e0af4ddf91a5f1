/*
 * Builds the navigation actions that lead from the finish screen to a quiz game or to the quiz
 * level list. The two action classes are private, so callers only get NavDirections from the
 * companion factories. Each action packs its values into a Bundle under fixed keys, which must
 * match the argument names the target destinations read.
 */
package com.jalnenex.idioms.games.puzzle.presentation.finish

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.navigation.GameDestinations
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper.GameOpenReason
import java.io.Serializable

class FinishFragmentDirections {
    private class ToQuizGameAction(
        private val gameId: Int,
        private val levelId: Int,
        private val openReason: GameOpenReason
    ) : NavDirections {
        override fun getActionId() = GameDestinations.QUIZ_GAME

        override fun getArguments() = Bundle().apply {
            putInt("game_id", gameId)
            putInt("level_id", levelId)
            // The check is made on the GameOpenReason class, not on the value, so the branch is
            // the same on every call. A type that is both Parcelable and Serializable is stored as
            // Parcelable. Enums reach the Serializable branch because java.lang.Enum implements
            // Serializable. Any other type throws when the arguments are built.
            if (Parcelable::class.java.isAssignableFrom(GameOpenReason::class.java)) {
                putParcelable("open_reason", openReason as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GameOpenReason::class.java)) {
                putSerializable("open_reason", openReason as Serializable)
            } else {
                throw UnsupportedOperationException(
                    GameOpenReason::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        /**
         * Two actions are equal only when all three fields match, so navigation treats them as the
         * same destination request.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToQuizGameAction) return false
            if (gameId != other.gameId) return false
            if (levelId != other.levelId) return false
            return openReason == other.openReason
        }

        /**
         * With gameId 1 and levelId 2 the running value is 31 * 1 + 2 = 33. The result is then 33
         * * 31 + openReason.hashCode().
         */
        override fun hashCode(): Int {
            var result = gameId
            result = 31 * result + levelId
            result = 31 * result + openReason.hashCode()
            return result
        }

        override fun toString() =
            "ActionQuizLevelFinishFragmentToQuizGameFragment(gameId=$gameId, levelId=$levelId, openReason=$openReason)"
    }

    private class ToQuizLevelAction(
        private val gameId: Int
    ) : NavDirections {
        override fun getArguments() = Bundle().apply {
            putInt("game_id", gameId)
        }

        override fun getActionId() = GameDestinations.QUIZ_LEVEL

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToQuizLevelAction) return false
            return gameId == other.gameId
        }

        /**
         * Hashing on gameId alone agrees with equals, which compares only gameId.
         */
        override fun hashCode() = gameId

        override fun toString() = "ActionQuizLevelFinishFragmentToQuizLevelFragment(gameId=$gameId)"
    }

    companion object {
        fun quizGameAction(gameId: Int, levelId: Int, openReason: GameOpenReason): NavDirections {
            return ToQuizGameAction(
                gameId,
                levelId,
                openReason
            )
        }

        fun quizLevelAction(gameId: Int): NavDirections {
            return ToQuizLevelAction(gameId)
        }
    }
}
