/*
 * Tests the hidden gem game in two ways. The first runs the app: it reads level 1's four words
 * from games_db, finds each word on the board through its cells' order values and drags across
 * them. It makes a backwards drag in the first round and takes a hint in the second, then checks
 * the finish screen and the result stored through the repository. The second drives
 * GemFieldController and GemStateHolder directly on a main-thread scope, asking for hints until
 * the word is solved and the board cleared. Both read cell states as lists; the board helper takes
 * them from the game field's ListAdapter.
 */
package com.jalnenex.idioms

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.jalnenex.idioms.AppRobot.Companion.idleMain
import com.jalnenex.idioms.data.repositories.IdiomsHiddenGemRepository
import com.jalnenex.idioms.database.GamesDatabase
import com.jalnenex.idioms.games.gem.presentation.GemStateHolder
import com.jalnenex.idioms.games.gem.presentation.field.CellState
import com.jalnenex.idioms.games.gem.presentation.field.FieldLayoutGenerator
import com.jalnenex.idioms.games.gem.presentation.field.GemFieldController
import com.jalnenex.idioms.games_common.domain.entity.GameState
import com.jalnenex.idioms.games_common.domain.entity.CellStatus
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus
import contentserver.ContentServer
import idioms.IdiomRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Hidden gem: level 1 played from the app's start, with a wrong pick and a hint, to its finish; the hint rule. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class GemGameTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()
    /**
     * Matches a finish-screen time such as "37 s", but not "37s".
     */
    private val timeValue = Regex("^\\d+ s$")

    @Before fun start() { server = AppRobot.startGame() }

    /**
     * runCatching keeps a throwing close from skipping the server stop.
     */
    @After fun stop() { runCatching { robot.close() }; server.stop() }

    @Test
    fun gemLevelOnePlayedWithAWrongPickAndAHintShowsAndKeepsItsResult() {
        robot.launch().waitFor("JOURNEY_MAIN")
        robot.clickId(R.id.games_graph)
        robot.waitFor("GAMES_MAIN")
        robot.waitUntil("game cards") { robot.shows("Find the hidden word") }
        robot.click("Find the hidden word")
        robot.waitFor("GAMES_GEM_LEVELS")
        robot.waitUntil("levels") { robot.texts().contains("Play") }
        robot.clickExact("Play", merged = false)
        robot.waitFor("GAMES_GEM_GAME")
        val words = robot.app.openOrCreateDatabase("games_db", 0, null)
            .rawQuery("SELECT missed_word FROM hidden_gem_idiom_db WHERE level_id = 1", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(4, words.size)
        repeat(words.size) { round ->
            robot.waitUntil("board") { robot.label == "GAMES_GEM_GAME" && board().size == 25 }
            robot.idle(2500)
            val cells = board()
            // Cells with a negative order are filler; the rest, sorted by order, give the word's
            // path, e.g. orders 1, 0, 2 at indices 7, 2, 12 yield [2, 7, 12].
            val path = cells.indices.filter { cells[it].cell.order >= 0 }.sortedBy { cells[it].cell.order }
            assertTrue(words.map { it.uppercase() }.contains(path.joinToString("") { cells[it].cell.letter }))
            if (round == 0) {
                // The word dragged backwards is wrong: the board stays, nothing stays selected and
                // the first letter is lit again for the next try.
                robot.drag(recycler(), path.reversed()); robot.idle(2000)
                assertEquals(cells.map { it.cell }, board().map { it.cell })
                assertEquals(listOf(CellStatus.HIGHLIGHTED), board().filter { it.status != CellStatus.NONE }.map { it.status })
                assertEquals(0, board()[path[0]].cell.order)
                assertEquals(CellStatus.HIGHLIGHTED, board()[path[0]].status)
            }
            if (round == 1) {
                // A hint selects the first two letters and costs one of the eight hints.
                robot.clickId(R.id.btn_prompt); robot.idle(500)
                // The path is in letter order but the filter yields ascending board indices, hence
                // the sort.
                assertEquals(path.take(2).sorted(), board().indices.filter { board()[it].status == CellStatus.SELECTED })
                assertEquals("7", hintsShown())
            }
            // Dragging the path in letter order solves the round; the idle lets the clearing run
            // before the next wait.
            robot.drag(recycler(), path); robot.idle(2500)
        }
        robot.waitFor("GAMES_GEM_FINISH")
        robot.idle(1000)
        val shown = robot.texts()
        assertTrue(shown.toString(), robot.shows("Level complete") && shown.any { timeValue.matches(it) })
        assertEquals(shown.toString(), "1", shown[shown.indexOf("Hints") + 1])
        robot.back().waitFor("GAMES_GEM_LEVELS")
        // A separate Room instance on the same games_db file, opened on an IO thread.
        val level = runBlocking(Dispatchers.IO) {
            val db = Room.databaseBuilder(robot.app, GamesDatabase::class.java, GamesDatabase.DB_NAME).build()
            IdiomsHiddenGemRepository(IdiomRepository(robot.app), db.gamesResultDao()).getAll()
        }[0]
        assertEquals(listOf(LevelStatus.PASSED, 1), listOf(level.levelStatus, level.hints))
        // The time spent must be at least one second and no more than 40.
        assertTrue("${level.timeSpent}", level.timeSpent in 1..40)
    }

    @Test
    fun gemHintsRevealTheWordLetterByLetterAndTheLastOneSolvesIt() {
        val state = GemStateHolder()
        val controller = GemFieldController(FieldLayoutGenerator(), state)
        controller.initFor("cloud")
        val path = controller.cellsState.value.filter { it.cell.order >= 0 }.sortedBy { it.cell.order }.map { it.cell }
        val scope = MainScope()
        val answers = mutableListOf<Boolean>()
        // The first hint selects two letters and each later one adds a letter; idleMain runs the
        // launched hint on the main looper before the check.
        for (shown in listOf("CL", "CLO", "CLOU")) {
            scope.launch { answers += controller.onHelpNeeded() }; idleMain(50)
            val selected = controller.cellsState.value.filter { it.status == CellStatus.SELECTED }.sortedBy { it.index }
            assertEquals(shown, selected.joinToString("") { it.cell.letter })
        }
        // The fourth hint completes the word: judged right, the word's tiles solved, then the board cleared.
        scope.launch { answers += controller.onHelpNeeded() }; idleMain(50)
        assertEquals(GameState.CORRECT_ANSWER, runBlocking { state.getState().first() })
        assertEquals(path, controller.solvedCellsState.value.map { it.cell })
        assertTrue(controller.cellsState.value.all { it.status == CellStatus.CORRECT || it.cell.order < 0 })
        // Waits past the delay after which the solved board is emptied.
        idleMain(700)
        assertEquals(listOf(true, true, true, true), answers)
        assertTrue(controller.cellsState.value.isEmpty() && controller.solvedCellsState.value.isEmpty())
        // Both the test scope and the controller's own coroutines are cancelled so none outlives
        // the test.
        scope.cancel(); controller.cancelCoroutines()
    }

    private fun hintsShown() = robot.activity.findViewById<android.widget.TextView>(R.id.tv_hints_count).text.toString()

    private fun recycler(): RecyclerView = robot.currentFragment().requireView().findViewById(R.id.rv_game_field)

    /**
     * Empty when the adapter is not yet a ListAdapter, so polling waits see no cells instead of
     * failing on a cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun board(): List<CellState> =
        ((recycler().adapter as? ListAdapter<*, *>)?.currentList as? List<CellState>).orEmpty()
}
