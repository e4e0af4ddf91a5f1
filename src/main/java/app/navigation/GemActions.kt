/*
 * Builds navigation directions for the gem game's screens, to be passed to a Navigation component
 * controller. The companion's factories return either plain ActionOnlyNavDirections for
 * destinations that take no arguments, or private NavDirections classes. Those classes pack ids,
 * results and the open reason into a Bundle under the fixed keys the destination screens read.
 * Each action class compares and hashes by all its fields, so two directions built from the same
 * values are equal.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import java.io.Serializable

class GemActions {

    /**
     * Carries the game, level and open reason to the gem game screen; code outside this class
     * builds it only through toGemFragment.
     */
    private class GemFragmentAction(
        private val gameId: Int,
        private val levelId: Int,
        private val openReason: GameFlowAnalyticsHelper.GameOpenReason,
    ) : NavDirections {

        override fun getArguments(): Bundle = Bundle().apply {
            putInt("game_id", gameId)
            putInt("level_id", levelId)
            // The branch depends on what GameOpenReason's declared class implements, not on the
            // value, so every call takes the same branch; a type that is neither Parcelable nor
            // Serializable makes building the arguments throw.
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
         * The destination id comes from GameDestinations and must match the id used in the
         * navigation graph.
         */
        override fun getActionId(): Int = GameDestinations.gemFragment

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is GemFragmentAction) return false
            // Each field is compared in turn, and the first difference returns false.
            if (other is GemFragmentAction && other.gameId != gameId) return false
            if (other is GemFragmentAction && other.levelId != levelId) return false
            if (other is GemFragmentAction && other.openReason != openReason) return false
            return true
        }

        override fun hashCode(): Int {
            // Mixes the fields with the multiply-by-31 scheme, so actions that are equal get equal
            // hashes; for example, gameId 1 and levelId 2 give 1*31+2 = 33, then 33*31 plus the
            // reason's hash.
            var hash = gameId.hashCode()
            hash = hash * 31 + levelId.hashCode()
            hash = hash * 31 + openReason.hashCode()
            return hash
        }

        override fun toString(): String = "ActionGlobalGemFragment(gameId=${gameId}, levelId=${levelId}, openReason=${openReason})"
    }

    /**
     * Action to the shared levelFinish destination, carrying the player's hints and time along
     * with the ids and the open reason.
     */
    private class LevelFinishGemAction(
        private val gameId: Int,
        private val levelId: Int,
        private val hints: Int,
        private val time: Int,
        private val openReason: GameFlowAnalyticsHelper.GameOpenReason,
    ) : NavDirections {

        override fun getArguments(): Bundle = Bundle().apply {
            putInt("game_id", gameId)
            putInt("level_id", levelId)
            // Hints go under the generic "result" key that the finish screen reads; MatchActions
            // stores mistakes under the same key.
            putInt("result", hints)
            putInt("time", time)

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
         * MillionaireActions' finish action targets this same destination with an identically
         * shaped bundle.
         */
        override fun getActionId(): Int = GameDestinations.levelFinish

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is LevelFinishGemAction) return false
            if (other is LevelFinishGemAction && other.gameId != gameId) return false
            if (other is LevelFinishGemAction && other.levelId != levelId) return false
            if (other is LevelFinishGemAction && other.hints != hints) return false
            if (other is LevelFinishGemAction && other.time != time) return false
            if (other is LevelFinishGemAction && other.openReason != openReason) return false
            return true
        }

        /**
         * Same 31-based mixing over all five fields, in the order equals compares them.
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

    companion object {
        /**
         * These destinations need no arguments, so the library's ActionOnlyNavDirections is
         * enough.
         */
        fun toStartScreen(): NavDirections = ActionOnlyNavDirections(GameDestinations.startScreen)

        fun toSettingsScreen(): NavDirections = ActionOnlyNavDirections(GameDestinations.settingsScreen)

        /**
         * Factories return the private classes typed only as NavDirections.
         */
        fun toGemFragment(
            gameId: Int,
            levelId: Int,
            openReason: GameFlowAnalyticsHelper.GameOpenReason,
        ): NavDirections = GemFragmentAction(gameId, levelId, openReason)

        fun toLevelFinishGem(
            gameId: Int,
            levelId: Int,
            hints: Int,
            time: Int,
            openReason: GameFlowAnalyticsHelper.GameOpenReason,
        ): NavDirections = LevelFinishGemAction(gameId, levelId, hints, time, openReason)
    }
}
