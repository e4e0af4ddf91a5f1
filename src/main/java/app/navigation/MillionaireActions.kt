/*
 * Builds navigation directions for the millionaire game: plain directions to the start, level
 * select and settings screens, plus two actions that carry arguments. The game screen action
 * passes the game, the level and the open reason. The finish action adds the hints used and the
 * time, and points at the levelFinish destination that GemActions also uses, with the same bundle
 * keys. Each argument-carrying class defines equals, hashCode and toString over every field it
 * holds.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import java.io.Serializable

class MillionaireActions {

    /**
     * Sends the result of a finished level to the shared levelFinish screen.
     */
    private class LevelFinishFragmentAction(
        private val gameId: Int,
        private val levelId: Int,
        private val hints: Int,
        private val time: Int,
        private val openReason: GameFlowAnalyticsHelper.GameOpenReason,
    ) : NavDirections {

        override fun getArguments(): Bundle = Bundle().apply {
            putInt("game_id", gameId)
            putInt("level_id", levelId)
            // Hints go under "result", the same key GemActions uses for its hints and MatchActions
            // for its mistakes.
            putInt("result", hints)
            putInt("time", time)
            // The branch is fixed by GameOpenReason's declared type; if that type is neither
            // Parcelable nor Serializable, building the arguments throws.
            if (Parcelable::class.java.isAssignableFrom(GameFlowAnalyticsHelper.GameOpenReason::class.java)) {
                putParcelable("open_reason", openReason as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GameFlowAnalyticsHelper.GameOpenReason::class.java)) {
                putSerializable("open_reason", openReason)
            } else {
                throw UnsupportedOperationException(
                    GameFlowAnalyticsHelper.GameOpenReason::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        /**
         * This is the same destination as GemActions' finish action, so the screen must work for
         * both games.
         */
        override fun getActionId(): Int = GameDestinations.levelFinish

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is LevelFinishFragmentAction) return false
            // Each of the five fields must match for two finish actions to be equal.
            if (other is LevelFinishFragmentAction && other.gameId != gameId) return false
            if (other is LevelFinishFragmentAction && other.levelId != levelId) return false
            if (other is LevelFinishFragmentAction && other.hints != hints) return false
            if (other is LevelFinishFragmentAction && other.time != time) return false
            if (other is LevelFinishFragmentAction && other.openReason != openReason) return false
            return true
        }

        /**
         * Mixes the fields with factor 31; for example, gameId 1, levelId 1 and hints 0 give
         * (1*31+1)*31+0 = 992 before time and the reason are added.
         */
        override fun hashCode(): Int {
            var hash = gameId.hashCode()
            hash = hash * 31 + levelId.hashCode()
            hash = hash * 31 + hints.hashCode()
            hash = hash * 31 + time.hashCode()
            hash = hash * 31 + openReason.hashCode()
            return hash
        }

        override fun toString(): String =
            "ActionGlobalLevelFinishFragment(gameId=${gameId}, levelId=${levelId}, hints=${hints}, time=${time}, openReason=${openReason})"
    }

    /**
     * Opens the millionaire game screen for a given game and level.
     */
    private class MillionaireGameFragmentAction(
        private val gameId: Int,
        private val levelId: Int,
        private val openReason: GameFlowAnalyticsHelper.GameOpenReason,
    ) : NavDirections {

        override fun getArguments(): Bundle = Bundle().apply {
            putInt("game_id", gameId)
            putInt("level_id", levelId)
            // The same declared-type check on GameOpenReason decides between putParcelable and
            // putSerializable.
            if (Parcelable::class.java.isAssignableFrom(GameFlowAnalyticsHelper.GameOpenReason::class.java)) {
                putParcelable("open_reason", openReason as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GameFlowAnalyticsHelper.GameOpenReason::class.java)) {
                putSerializable("open_reason", openReason)
            } else {
                throw UnsupportedOperationException(
                    GameFlowAnalyticsHelper.GameOpenReason::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        /**
         * The millionaire game has its own screen destination.
         */
        override fun getActionId(): Int = GameDestinations.millionaireGameFragment

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is MillionaireGameFragmentAction) return false
            // Game, level and reason are compared in turn; the first mismatch returns false.
            if (other is MillionaireGameFragmentAction && other.gameId != gameId) return false
            if (other is MillionaireGameFragmentAction && other.levelId != levelId) return false
            if (other is MillionaireGameFragmentAction && other.openReason != openReason) return false
            return true
        }

        /**
         * The hash uses the same fields as equals, so equal actions hash alike.
         */
        override fun hashCode(): Int {
            var hash = gameId.hashCode()
            hash = hash * 31 + levelId.hashCode()
            hash = hash * 31 + openReason.hashCode()
            return hash
        }

        override fun toString(): String =
            "ActionGlobalMillionaireGameFragment(gameId=${gameId}, levelId=${levelId}, openReason=${openReason})"
    }

    companion object {
        /**
         * Argument-less destinations use the library's ActionOnlyNavDirections.
         */
        fun toStartScreen(): NavDirections = ActionOnlyNavDirections(GameDestinations.startScreen)

        fun toLevelSelect(): NavDirections = ActionOnlyNavDirections(GameDestinations.levelSelect)

        fun toSettingsScreen(): NavDirections = ActionOnlyNavDirections(GameDestinations.settingsScreen)

        /**
         * Returns the finish action typed as NavDirections; the hints passed here travel under
         * "result".
         */
        fun toLevelFinishFragment(
            gameId: Int,
            levelId: Int,
            hints: Int,
            time: Int,
            openReason: GameFlowAnalyticsHelper.GameOpenReason,
        ): NavDirections = LevelFinishFragmentAction(gameId, levelId, hints, time, openReason)

        /**
         * Returns the game screen action typed as NavDirections.
         */
        fun toMillionaireGameFragment(
            gameId: Int,
            levelId: Int,
            openReason: GameFlowAnalyticsHelper.GameOpenReason,
        ): NavDirections = MillionaireGameFragmentAction(gameId, levelId, openReason)
    }
}
