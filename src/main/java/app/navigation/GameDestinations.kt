package app.navigation

import com.jalnenex.idioms.R

/**
 * The ids of the games part of the navigation graph (res/navigation/games_graph.xml) under the
 * names the games' directions use: the nested graph of each game, its screens and its actions.
 */
object GameDestinations {
    val hiddenGemGraph: Int = R.id.hiddenGemGraph
    val itsAMatchGraph: Int = R.id.itsAMatchGraph
    val millionaireGraph: Int = R.id.millionaireGraph
    val puzzleGraph: Int = R.id.puzzleGraph

    val home: Int = R.id.games_graph
    val startScreen: Int = R.id.gamesMainFragment
    val settingsScreen: Int = R.id.settingsScreen
    val levelSelect: Int = R.id.levelSelect

    val gemFragment: Int = R.id.gemFragment
    val matchGameFragment: Int = R.id.matchGameFragment
    val millionaireGameFragment: Int = R.id.millionaireGameFragment

    /** The finish action of the gem and of the millionaire graph (one id, an action in each). */
    val levelFinish: Int = R.id.levelFinish
    val matchLevelFinish: Int = R.id.matchLevelFinish
    val unlockPopup: Int = R.id.unlockPopup

    val ACTION_GEM_LEVEL_FINISH_TO_GEM_GAME: Int = R.id.action_gemLevelFinishFragment_to_gemFragment
    val ACTION_GEM_LEVEL_FINISH_TO_GEM_LEVEL: Int = R.id.action_gemLevelFinishFragment_to_gemLevelFragment
    val QUIZ_GAME: Int = R.id.action_puzzleLevelFinishFragment_to_puzzleGameFragment
    val QUIZ_LEVEL: Int = R.id.action_puzzleLevelFinishFragment_to_puzzleLevelFragment
}
