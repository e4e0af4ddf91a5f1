/*
 * Drives the millionaire quiz and the idiom puzzle through the running app under Robolectric, then
 * checks the gem board generator and the puzzle controller directly. The play test goes from the
 * journey tab to the games tab and then to a game's level list. It reads level 1's idioms straight
 * from games_db so it knows each right answer, answers through the shown texts, and checks both
 * the finish screen and the level rows that a Room-built GamesDatabase returns. A content server
 * is started before each test and stopped after it, once the robot has been closed. Tests run in
 * name order.
 */
package com.jalnenex.idioms

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnenex.games.games_millionaire.domain.model.OptionState
import com.jalnenex.games.games_millionaire.presentation.game.MillionaireGameViewModel
import com.jalnenex.idioms.AppRobot.Companion.idleMain
import com.jalnenex.idioms.AppRobot.Companion.text
import com.jalnenex.idioms.games.gem.presentation.GemStateHolder
import com.jalnenex.idioms.games.gem.presentation.field.FieldLayoutGenerator
import com.jalnenex.idioms.games.gem.presentation.field.GemFieldController
import com.jalnenex.idioms.games.puzzle.domain.entity.Idiom
import com.jalnenex.idioms.games.puzzle.domain.entity.IdiomsState
import com.jalnenex.idioms.games.puzzle.domain.entity.IndexedWord
import com.jalnenex.idioms.games.puzzle.presentation.game.PuzzleGameController
import com.jalnenex.idioms.games.puzzle.presentation.game.PuzzleGameViewModel
import com.jalnenex.idioms.games_common.domain.entity.CellStatus
import com.jalnenex.idioms.games_common.domain.entity.GameState
import androidx.room.Room
import com.jalnenex.idioms.data.repositories.IdiomsPuzzleRepository
import com.jalnenex.idioms.data.repositories.IdiomsQuizRepository
import com.jalnenex.idioms.database.GamesDatabase
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus
import contentserver.ContentServer
import idioms.IdiomRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.abs

/** Millionaire and puzzle: level 1 played from the app's start; the gem board and puzzle rules. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w400dp-h1000dp")
class GemPuzzleMillionaireTest {
    /**
     * Assigned in start from AppRobot.startGame and stopped in stop, after the robot is closed.
     */
    private lateinit var server: ContentServer
    private val robot = AppRobot()
    /**
     * Matches a whole shown text of digits, a space and "s", such as "42 s"; both finish screens
     * are checked for such an elapsed time.
     */
    private val timeValue = Regex("^\\d+ s$")

    @Before fun start() { server = AppRobot.startGame() }

    /**
     * runCatching lets the server stop even when the robot's close throws.
     */
    @After fun stop() { runCatching { robot.close() }; server.stop() }

    /**
     * Shared route from a fresh launch to a game's level list: the journey tab, the games tab by
     * its menu id, then the game card found by its description text. It returns once a "Play" text
     * is shown, so callers can click it at once.
     */
    private fun openLevels(gameDescription: String, label: String) {
        robot.launch().waitFor("JOURNEY_MAIN")
        robot.clickId(R.id.games_graph)
        robot.waitFor("GAMES_MAIN")
        robot.waitUntil("game cards") { robot.shows(gameDescription) }
        robot.click(gameDescription)
        robot.waitFor(label)
        robot.waitUntil("levels") { robot.texts().contains("Play") }
    }

    /** Level 1's rows of a game table: (idiom, meaning), as games_db keeps them. */
    private fun idioms(table: String) = robot.app.openOrCreateDatabase("games_db", 0, null)
        .rawQuery("SELECT idiom, meaning FROM $table WHERE level_id = 1", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }

    /**
     * Builds a Room GamesDatabase on the app context and runs the suspending block on it on the IO
     * dispatcher, blocking the test until the result is back; each call builds a new database
     * object.
     */
    private fun <T> games(block: suspend GamesDatabase.() -> T): T = runBlocking(Dispatchers.IO) {
        Room.databaseBuilder(robot.app, GamesDatabase::class.java, GamesDatabase.DB_NAME).build().block()
    }

    /** The idiom whose meaning the screen shows now. */
    private fun asked(rows: List<Pair<String, String>>) = rows.first { (_, m) -> robot.texts().any { it.contains(m) } }

    /**
     * The shown texts that start with A, B, C or D and a space, which are the answer lines of a
     * millionaire question; callers wait until exactly four are present.
     */
    private fun options() = robot.texts().filter { Regex("^[ABCD] ").containsMatchIn(it) }

    @Test
    fun millionaireAndPuzzleLevelOnesPlayedWithAMistakeShowAndKeepTheirResults() {
        openLevels("Answer the questions", "GAMES_MILLIONAIRE_LEVELS")
        robot.clickExact("Play", merged = false)
        robot.waitFor("GAMES_MILLIONAIRE_GAME")
        val quiz = idioms("quiz_idiom")
        robot.waitUntil("question") { options().size == 4 }
        // The first shown text is the lives counter, which is 3 at the start.
        assertEquals("3", robot.texts().first())
        // A wrong answer costs one of three lives; the next question follows.
        val first = asked(quiz)
        // The first option that does not contain the asked idiom (ignoring case) is the wrong
        // answer; the 3 s idle lets the feedback pass and the next question appear.
        robot.click(options().first { !it.contains(first.first, true) }); robot.idle(3000)
        // One wrong answer: 3 lives become 2.
        assertEquals("2", robot.texts().first())
        assertTrue(robot.texts().toString(), asked(quiz) != first)
        // The wrong answer used up one question, so the remaining quiz.size - 1 are answered
        // rightly; with 10 rows, for example, that is 9 right answers, and the level ends with
        // exactly one mistake.
        repeat(quiz.size - 1) {
            val q = asked(quiz)
            robot.click(options().first { it.contains(q.first, true) }); robot.idle(3000)
        }
        robot.waitFor("GAMES_MILLIONAIRE_FINISH")
        robot.idle(1000)
        val shown = robot.texts()
        assertTrue(shown.toString(), shown.any { timeValue.matches(it) })
        // The finish screen shows the mistake count as the text right after "Mistakes".
        assertEquals(shown.toString(), "1", shown[shown.indexOf("Mistakes") + 1])
        // Reads the levels back through IdiomsQuizRepository on a fresh GamesDatabase; the first
        // one must be passed with the single mistake made above.
        val level = games { IdiomsQuizRepository(IdiomRepository(robot.app), gamesHistoryDao()).getAll() }[0]
        assertEquals(listOf(LevelStatus.PASSED, 1), listOf(level.levelStatus, level.mistakes))
        // Played again: three wrong answers open the lives popup.
        robot.click("Play again").waitFor("GAMES_MILLIONAIRE_GAME")
        // Three wrong answers in a row use up all three lives.
        repeat(3) {
            robot.waitUntil("question") { options().size == 4 }
            val q = asked(quiz)
            robot.click(options().first { !it.contains(q.first, true) }); robot.idle(3000)
        }
        robot.waitFor("GAMES_LIVES_POPUP")
        assertTrue(robot.texts().toString(), robot.shows("Your hearts ran out"))

        // The puzzle in the same test: a Compose game screen of an earlier test leaves the next test's stalled.
        robot.close(); AppRobot.freshCompose()
        openLevels("Put the idiom together", "GAMES_PUZZLE_LEVELS")
        robot.clickExact("Play", merged = false)
        robot.waitFor("GAMES_PUZZLE_GAME")
        // Puzzle level 1 rows; each round below places the words of one of them.
        val rows = idioms("puzzle_idiom")
        robot.waitUntil("idiom") { robot.shows("Meaning of the idiom") }
        var wrongDone = false
        repeat(rows.size) { round ->
            if (round == 1) {
                // After the first idiom the game runs on: back opens the pause popup.
                robot.back().waitFor("GAMES_PAUSE_POPUP")
                robot.click("Continue").waitFor("GAMES_PUZZLE_GAME")
            }
            // The idiom whose words are the chips shown.
            val words = rows.map { it.first.split(" ") }.first { w -> robot.texts().containsAll(w) }
            // A round is started only when its start prompt is shown.
            if (robot.shows("Tap to start")) robot.click("Tap to start")
            if (!wrongDone) {
                // The idiom's second word first: refused, nothing placed.
                clickEnabled(words[1]); robot.idle(500); wrongDone = true
            }
            // Words are clicked in idiom order; clickEnabled skips the copies of a word that are
            // already placed and disabled.
            words.forEach { clickEnabled(it); robot.idle(300) }
            // The 2 s idle lets the solved idiom give way to the next one or to the finish screen.
            robot.idle(2000)
        }
        robot.waitFor("GAMES_PUZZLE_FINISH")
        assertTrue(robot.texts().toString(), robot.shows("Level complete") && robot.texts().any { timeValue.matches(it) })
        // The first puzzle level that IdiomsPuzzleRepository returns must now be PASSED.
        val puzzleLevel = games { IdiomsPuzzleRepository(IdiomRepository(robot.app), gamesStatsDao()).getAll() }[0]
        assertEquals(LevelStatus.PASSED, puzzleLevel.levelStatus)
    }

    @Test
    fun gemBoardHidesTheWordAsAPathOfNeighbouringLetters() {
        // For each word, from 1 to 8 letters long, 50 generated layouts are checked.
        val generator = FieldLayoutGenerator()
        for (word in listOf("a", "go", "cat", "bucket", "elephant", "raining")) repeat(50) {
            val cells = generator.generate(word)
            // The board is 5 x 5: 25 cells, each at a distinct point with x and y in 0..4.
            assertEquals(25, cells.size)
            assertEquals(25, cells.map { it.point }.toSet().size)
            assertTrue(cells.all { it.point.x in 0..4 && it.point.y in 0..4 })
            // Cells with order >= 0 form the hidden word's path; sorted by order, their letters
            // must spell the word in upper case.
            val path = cells.filter { it.order >= 0 }.sortedBy { it.order }
            assertEquals(word.uppercase(), path.joinToString("") { it.letter })
            // Each step of the path moves to an orthogonal neighbour: (1,2) to (1,3) gives 0 + 1 =
            // 1, while a diagonal step would give 2 and fail.
            path.zipWithNext().forEach { (a, b) ->
                assertEquals(1, abs(a.point.x - b.point.x) + abs(a.point.y - b.point.y))
            }
        }
    }

    @Test
    fun puzzleAcceptsOnlyTheNextWordOrOneWithTheSameText() {
        // Word texts repeat here: indices 0 and 3 are both "a".
        val words = listOf(IndexedWord(0, "a"), IndexedWord(1, "piece"), IndexedWord(2, "of"), IndexedWord(3, "a"), IndexedWord(4, "cake"))
        val controller = PuzzleGameController()
        // The words are offered in reversed order, and nothing is solved yet.
        controller.setState(IdiomsState(Idiom("easy", words), words.reversed(), emptyList()))

        // Selecting "cake" (index 4) first is out of order: it turns WRONG, then returns to IDLE
        // after more idling, and nothing is placed.
        controller.selectWord(words[4]); idleMain(50)
        assertEquals(IndexedWord.State.WRONG, controller.getState().value!!.words.first { it.index == 4 }.state)
        idleMain(200)
        assertEquals(IndexedWord.State.IDLE, controller.getState().value!!.words.first { it.index == 4 }.state)
        assertTrue(controller.getState().value!!.solvedWords.isEmpty())

        // The second "a" stands for the first one.
        controller.selectWord(words[3]); idleMain(50)
        // After the second "a" is accepted in place of the first, "piece" is the next word and is
        // accepted too.
        controller.selectWord(words[1]); idleMain(50)
        val state = controller.getState().value!!
        assertEquals(listOf("a", "piece"), state.solvedWords.map { it.text })
        assertEquals(IndexedWord.State.CORRECT, state.words.first { it.index == 3 }.state)
        controller.cancel()
    }

    private fun <T : ViewModel> viewModel(type: Class<T>): T =
        ViewModelProvider(robot.currentFragment().viewModelStore, object : ViewModelProvider.Factory {
            override fun <V : ViewModel> create(modelClass: Class<V>): V = throw AssertionError("no ${type.simpleName}")
        }).get(type)

    /** Clicks the enabled chip showing exactly [text] (the placed, disabled ones show it too). */
    private fun clickEnabled(text: String) {
        // Among the unmerged nodes whose text equals the word, each one is walked up to its
        // nearest ancestor with an OnClick action. The first whose clickable ancestor is not
        // Disabled is taken; a node with no clickable ancestor is skipped, and first throws if
        // none qualifies.
        val node = robot.composeNodes(merged = false).filter { it.text() == text }.first { node ->
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n != null && !n.config.contains(SemanticsProperties.Disabled)
        }
        robot.clickNode(node)
    }
}
