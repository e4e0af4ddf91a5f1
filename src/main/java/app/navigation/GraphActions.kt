/*
 * Builds directions that either enter one game's nested navigation graph with its game id or go
 * home with no arguments. The four graph actions differ only in their destination id and toString
 * text. Each puts its id under "game_id", and two actions are equal when both the class and the id
 * match.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class GraphActions {

    //Действие с графом HiddenGem
    private class HiddenGemGraphAction(private val gameId: Int) : NavDirections {

        /**
         * The graph's start destination receives the game id under "game_id".
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putInt("game_id", gameId)
        }

        /**
         * This is the id of the nested graph itself, so navigating enters the graph at its start
         * destination.
         */
        override fun getActionId(): Int = GameDestinations.hiddenGemGraph

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            // Equality ignores everything but the class and the game id, which matches hashCode.
            if (other is HiddenGemGraphAction) return other.gameId == gameId
            return false
        }

        /**
         * An Int's hash is its own value, so gameId 7 hashes to 7.
         */
        override fun hashCode(): Int = gameId.hashCode()

        override fun toString(): String = "ActionGlobalHiddenGemGraph(gameId=${gameId})"
    }

    //Действие с графом ItsAMatch
    private class ItsAMatchGraphAction(private val gameId: Int) : NavDirections {
        /**
         * Same single "game_id" argument as the other graph actions.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putInt("game_id", gameId)
        }

        /**
         * Differs from the other graph actions only in this destination id.
         */
        override fun getActionId(): Int = GameDestinations.itsAMatchGraph

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other is ItsAMatchGraphAction) return other.gameId == gameId
            return false
        }

        override fun hashCode(): Int = gameId.hashCode()

        override fun toString(): String = "ActionGlobalItsAMatchGraph(gameId=${gameId})"
    }

    //Действие с графом Millionaire
    private class MillionaireGraphAction(private val gameId: Int) : NavDirections {

        /**
         * The Millionaire graph gets the same single-argument bundle.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putInt("game_id", gameId)
        }

        override fun getActionId(): Int = GameDestinations.millionaireGraph

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other is MillionaireGraphAction) return other.gameId == gameId
            return false
        }

        /**
         * As in the other graph actions, the hash is the game id itself.
         */
        override fun hashCode(): Int = gameId.hashCode()

        override fun toString(): String = "ActionGlobalMillionaireGraph(gameId=${gameId})"
    }

    //Действие с графом Puzzle
    private class PuzzleGraphAction(private val gameId: Int) : NavDirections {

        /**
         * The Puzzle graph likewise receives only the game id.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putInt("game_id", gameId)
        }

        override fun getActionId(): Int = GameDestinations.puzzleGraph

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other is PuzzleGraphAction) return other.gameId == gameId
            return false
        }

        /**
         * Equal game ids give equal hashes, which keeps hashing consistent with equals.
         */
        override fun hashCode(): Int = gameId.hashCode()

        override fun toString(): String = "ActionGlobalPuzzleGraph(gameId=${gameId})"
    }

    companion object {
        // Вспомогательные функции для построения действий
        fun toHomeAction(): NavDirections = ActionOnlyNavDirections(GameDestinations.home)
        /**
         * Each graph factory takes only the game id; the destination is fixed by the class it
         * builds.
         */
        fun toHiddenGemGraphAction(gameId: Int): NavDirections = HiddenGemGraphAction(gameId)
        fun toItsAMatchGraphAction(gameId: Int): NavDirections = ItsAMatchGraphAction(gameId)
        fun toMillionaireGraphAction(gameId: Int): NavDirections = MillionaireGraphAction(gameId)
        fun toPuzzleGraphAction(gameId: Int): NavDirections = PuzzleGraphAction(gameId)
    }
}
