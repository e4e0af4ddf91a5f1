/*
 * Builds navigation directions for the matching game. Start, level select and settings take no
 * arguments, while the game screen, the level-finish screen and an unlock popup receive a Bundle.
 * These arguments use the keys "game_id", "level_id", "result", "time" and "open_reason", and the
 * popup sends only the level and the reason. Each private action class defines equals, hashCode
 * and toString over all of its fields, so directions built from equal values are interchangeable.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import java.io.Serializable

class MatchActions {

    /**
     * Opens the match game screen for a given game and level, recording why it was opened.
     */
    private class MatchGameFragmentAction(
        private val gameId: Int,
        private val levelId: Int,
        private val openReason: GameFlowAnalyticsHelper.GameOpenReason,
    ) : NavDirections {

        override fun getArguments(): Bundle = Bundle().apply {
            putInt("game_id", gameId)
            putInt("level_id", levelId)
            // The check is on GameOpenReason's declared class, so every call takes the same
            // branch; if the type is neither Parcelable nor Serializable, building the arguments
            // throws UnsupportedOperationException.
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
         * The match game has its own screen destination, distinct from the gem and millionaire
         * game screens.
         */
        override fun getActionId(): Int = GameDestinations.matchGameFragment

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is MatchGameFragmentAction) return false
            // Fields are compared one by one; any difference makes the actions unequal.
            if (other is MatchGameFragmentAction && other.gameId != gameId) return false
            if (other is MatchGameFragmentAction && other.levelId != levelId) return false
            if (other is MatchGameFragmentAction && other.openReason != openReason) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines gameId, levelId and the reason's hash with the factor 31; for example,
            // gameId 2 and levelId 5 give 2*31+5 = 67 before the reason is mixed in.
            var hash = gameId.hashCode()
            hash = hash * 31 + levelId.hashCode()
            hash = hash * 31 + openReason.hashCode()
            return hash
        }

        override fun toString(): String = "ActionGlobalMatchGameFragment(gameId=${gameId}, levelId=${levelId}, openReason=${openReason})"
    }

    /**
     * Finish-screen action for the match game; it counts mistakes where the other games count
     * hints.
     */
    private class MatchLevelFinishAction(
        private val gameId: Int,
        private val levelId: Int,
        private val mistakes: Int,
        private val time: Int,
        private val openReason: GameFlowAnalyticsHelper.GameOpenReason,
    ) : NavDirections {

        /**
         * The mistakes go under "result", the key the finish screen reads (the other finish
         * actions put their hints there).
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putInt("game_id", gameId)
            putInt("level_id", levelId)
            putInt("result", mistakes)
            putInt("time", time)

            // The same Parcelable or Serializable choice as in the other actions, with the same
            // exception when neither applies.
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
         * Targets matchLevelFinish, not the levelFinish destination shared by the gem and
         * millionaire games.
         */
        override fun getActionId(): Int = GameDestinations.matchLevelFinish

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is MatchLevelFinishAction) return false
            if (other is MatchLevelFinishAction && other.gameId != gameId) return false
            if (other is MatchLevelFinishAction && other.levelId != levelId) return false
            // Mistakes and time take part in equality, so two finishes of the same level with
            // different scores are different actions.
            if (other is MatchLevelFinishAction && other.mistakes != mistakes) return false
            if (other is MatchLevelFinishAction && other.time != time) return false
            if (other is MatchLevelFinishAction && other.openReason != openReason) return false
            return true
        }

        /**
         * The hash covers all five fields in the same order equals checks them.
         */
        override fun hashCode(): Int {
            var hash = gameId.hashCode()
            hash = hash * 31 + levelId.hashCode()
            hash = hash * 31 + mistakes.hashCode()
            hash = hash * 31 + time.hashCode()
            hash = hash * 31 + openReason.hashCode()
            return hash
        }

        override fun toString(): String =
            "ActionGlobalMatchLevelFinishFragment(gameId=${gameId}, levelId=${levelId}, mistakes=${mistakes}, time=${time}, openReason=${openReason})"
    }

    /**
     * Popup action that needs no game id, only the level to unlock and the open reason.
     */
    private class UnlockPopupAction(
        private val levelId: Int,
        private val openReason: GameFlowAnalyticsHelper.GameOpenReason,
    ) : NavDirections {

        override fun getArguments(): Bundle = Bundle().apply {
            // The bundle has no "game_id" key, so the popup reads only the level and the reason.
            putInt("level_id", levelId)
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
         * Destination id of the unlock popup, taken from GameDestinations.
         */
        override fun getActionId(): Int = GameDestinations.unlockPopup

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is UnlockPopupAction) return false
            // Only two fields take part in equality, matching the two hashed below.
            if (other is UnlockPopupAction && other.levelId != levelId) return false
            if (other is UnlockPopupAction && other.openReason != openReason) return false
            return true
        }

        override fun hashCode(): Int {
            // For example, levelId 3 gives 3*31 plus the reason's hash.
            var hash = levelId.hashCode()
            hash = hash * 31 + openReason.hashCode()
            return hash
        }

        override fun toString(): String = "ActionGlobalUnlockPopup(levelId=${levelId}, openReason=${openReason})"
    }

    companion object {
        /**
         * These three destinations take no arguments, so the library's ActionOnlyNavDirections is
         * enough.
         */
        fun toStartScreen(): NavDirections = ActionOnlyNavDirections(GameDestinations.startScreen)

        fun toLevelSelect(): NavDirections = ActionOnlyNavDirections(GameDestinations.levelSelect)

        fun toSettingsScreen(): NavDirections = ActionOnlyNavDirections(GameDestinations.settingsScreen)

        /**
         * Returns the private action typed as NavDirections, so callers cannot reach its fields.
         */
        fun toMatchGameFragment(
            gameId: Int,
            levelId: Int,
            openReason: GameFlowAnalyticsHelper.GameOpenReason,
        ): NavDirections = MatchGameFragmentAction(gameId, levelId, openReason)

        /**
         * The mistakes passed here reach the finish screen under the "result" key.
         */
        fun toMatchLevelFinish(
            gameId: Int,
            levelId: Int,
            mistakes: Int,
            time: Int,
            openReason: GameFlowAnalyticsHelper.GameOpenReason,
        ): NavDirections = MatchLevelFinishAction(gameId, levelId, mistakes, time, openReason)

        /**
         * The popup factory takes no game id, unlike every other argument-carrying factory in this
         * class.
         */
        fun toUnlockPopup(levelId: Int, openReason: GameFlowAnalyticsHelper.GameOpenReason): NavDirections =
            UnlockPopupAction(levelId, openReason)
    }
}
