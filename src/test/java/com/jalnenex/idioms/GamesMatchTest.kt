package com.jalnenex.idioms

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.room.Room
import com.jalnenex.idioms.data.repositories.IdiomsBlockBreakerRepository
import com.jalnenex.idioms.database.GamesDatabase
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus
import contentserver.ContentServer
import idioms.IdiomRepository
import kotlinx.coroutines.Dispatchers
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

/** The games tab, the match game and the unlock gate: from the app's start; their rules. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w400dp-h1000dp")
class GamesMatchTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()
    private val timeValue = Regex("^\\d+ s$")

    @Before fun start() { server = AppRobot.startGame() }
    @After fun stop() { runCatching { robot.close() }; server.stop() }

    private fun openGames() {
        robot.launch().waitFor("JOURNEY_MAIN")
        robot.clickId(R.id.games_graph)
        robot.waitFor("GAMES_MAIN")
        robot.waitUntil("game cards") { robot.shows("Match each idiom") }
    }

    private fun openMatchLevels() {
        robot.click("Match each idiom").waitFor("GAMES_MATCH_LEVELS")
        robot.waitUntil("level buttons") { robot.texts().contains("Play") }
    }

    /** The match game's levels as the app keeps them in games_db (called off the main thread). */
    private fun <T> matchLevels(block: suspend IdiomsBlockBreakerRepository.() -> T): T = runBlocking(Dispatchers.IO) {
        IdiomsBlockBreakerRepository(IdiomRepository(robot.app),
            Room.databaseBuilder(robot.app, GamesDatabase::class.java, GamesDatabase.DB_NAME).build().gamesDao()).block()
    }

    /** Clicks the board tile showing exactly [text] (the prompt may show the same word inside a meaning). */
    private fun clickTile(text: String) {
        val board = robot.activity.findViewById<ViewGroup>(R.id.recycler)
        robot.tap(robot.views(board).first { it is TextView && it.isShown && it.text.toString() == text })
    }

    private fun boardTexts(): List<String> = (robot.activity.findViewById<ViewGroup?>(R.id.recycler)?.let { robot.views(it) }.orEmpty())
        .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    @Test
    fun gamesTabShowsTheFourGamesEachOpeningItsLevels() {
        openGames()
        val games = mapOf(
            "Match each idiom" to "GAMES_MATCH_LEVELS",
            "Find the hidden word" to "GAMES_GEM_LEVELS",
            "Answer the questions" to "GAMES_MILLIONAIRE_LEVELS",
            "Put the idiom together" to "GAMES_PUZZLE_LEVELS",
        )
        games.keys.forEach { assertTrue(robot.texts().toString(), robot.shows(it)) }
        // The game names are pictures: no resource path is shown as a text.
        assertFalse(robot.texts().toString(), robot.shows("res/drawable"))
        games.forEach { (card, levels) ->
            robot.click(card).waitFor(levels)
            robot.waitUntil("levels of $card") { robot.texts().contains("Play") }
            assertFalse(robot.texts().toString(), robot.shows("res/drawable"))
            robot.back().waitFor("GAMES_MAIN")
        }
    }

    /** Named to run last (NAME_ASCENDING): the next game screen of this JVM would not recompose. */
    @Test
    fun whenAMatchLevelsClockRunsOutTheTimePopupOpens() {
        openGames()
        openMatchLevels()
        robot.clickExact("Play")
        robot.waitFor("GAMES_MATCH_GAME")
        robot.waitUntil("board") { boardTexts().size == 6 }
        // The level's clock runs in real time (60 s for level 1).
        robot.waitFor("GAMES_TIME_POPUP", 90_000)
        assertTrue(robot.texts().toString(), robot.shows("Your time ran out"))
    }

    @Test
    fun matchLevelOnePlayedWithAMistakeShowsAndKeepsItsResult() {
        openGames()
        openMatchLevels()
        robot.clickExact("Play")
        robot.waitFor("GAMES_MATCH_GAME")
        val pairs = robot.app.openOrCreateDatabase("games_db", 0, null)
            .rawQuery("SELECT base, missing_word FROM block_breaker_idiom WHERE level_id = 1", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }
        assertEquals(6, pairs.size)
        robot.waitUntil("board") { boardTexts().size == 6 }
        // A wrong pair: told so, one of three lives gone, both tiles stay.
        val round = pairs.filter { it.first in boardTexts() }
        clickTile(round[0].first); clickTile(round[1].second); robot.idle(2500)
        assertTrue(robot.texts().toString(), robot.shows("Not a pair"))
        assertEquals(6, boardTexts().size)
        assertEquals("2", robot.activity.findViewById<TextView>(R.id.tv_lives).text.toString())
        // Right pairs leave the board; a cleared board deals the next three.
        repeat(2) {
            robot.waitUntil("round") { boardTexts().size == 6 }
            for ((base, word) in pairs.filter { it.first in boardTexts() }) {
                clickTile(base); clickTile(word)
                robot.waitUntil("$base gone") { base !in boardTexts() }
                robot.idle(700)
            }
        }
        robot.waitFor("GAMES_MATCH_FINISH")
        // Time and mistakes on the finish screen.
        robot.waitUntil("the level's time") { Snapshot.sendApplyNotifications(); robot.texts().any { timeValue.matches(it) } }
        val shown = robot.texts()
        assertTrue(shown.toString(), shown.any { timeValue.matches(it) })
        assertEquals(shown.toString(), "1", shown[shown.indexOf("Mistakes") + 1])
        robot.back().waitFor("GAMES_MATCH_LEVELS")
        val level = matchLevels { getAll() }[0]
        assertEquals(listOf(LevelStatus.PASSED, 1), listOf(level.levelStatus, level.mistakes))
    }

    @Test
    fun levelTwoOpensTheUnlockPopupAndStaysLocked() {
        matchLevels { clear(); save(1, 30, 1) }
        openGames()
        openMatchLevels()
        // The first open level, 2, is the one selected.
        robot.clickExact("Play")
        robot.waitFor("GAMES_UNLOCK_POPUP")
        assertTrue(robot.texts().toString(), robot.shows("Unlock this level"))
        robot.back().waitFor("GAMES_MATCH_LEVELS")
        assertEquals(LevelStatus.OPEN, matchLevels { getAll() }[1].levelStatus)
    }

    /** Levels 6 and beyond are sold: unpaid, the paywall's purchase ends unpaid and the level stays behind it; premium opens it. */
    @Test
    fun levelSixOpensTheGamesPaywallWhosePurchaseEndsUnpaid() {
        matchLevels { clear(); (1..5).forEach { save(it, 30, 1) } }
        openGames()
        openMatchLevels()
        // The first open level, 6, is the one selected.
        assertEquals(LevelStatus.OPEN, matchLevels { getAll() }[5].levelStatus)
        robot.clickExact("Play")
        robot.waitFor("GAMES_PURCHASE")
        robot.click("Start playing").waitFor("GAMES_MATCH_LEVELS")
        assertFalse(AppRobot.prefs("app_preferences").getBoolean("is_premium", false))
        robot.clickExact("Play")
        robot.waitFor("GAMES_PURCHASE")
        robot.click("Not now").waitFor("GAMES_MATCH_LEVELS")

        AppRobot.prefs("app_preferences").edit().putBoolean("is_premium", true).commit()
        robot.clickExact("Play")
        robot.waitFor("GAMES_MATCH_GAME")
    }

    @Test
    fun levelStatusFollowsTheLastStoredResultAndTheBestResultIsKept() {
        matchLevels {
            clear()
            assertEquals(listOf(LevelStatus.OPEN, LevelStatus.LOCKED), getAll().take(2).map { it.levelStatus })
            save(2, 40, 2)
            assertEquals(listOf(LevelStatus.PASSED, LevelStatus.PASSED, LevelStatus.OPEN), getAll().take(3).map { it.levelStatus })
            save(2, 60, 1) // fewer mistakes: kept
            save(2, 90, 3) // worse in both: dropped
            val level = getAll()[1]
            assertEquals(listOf(60, 1), listOf(level.timeSpent, level.mistakes))
        }
    }
}
