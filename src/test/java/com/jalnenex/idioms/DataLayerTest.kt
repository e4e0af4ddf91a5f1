/*
 * Launches the app against the local content server with onboarding marked passed, so each test
 * starts from databases the startup flow has filled. Row counts are read straight from the
 * database files, while states come from the app's own repositories and DAOs reached through the
 * robot. One test checks the seeded amounts and first locks; the other checks that repeated
 * results keep the best one and that passing a level opens the next.
 */
package com.jalnenex.idioms

import com.jalnenex.idioms.courses_common.domain.enities.JourneyState
import app.courses.model.TestStatus
import com.jalnenex.idioms.data.repositories.IdiomCourseRepository
import com.jalnenex.idioms.data.repositories.IdiomCoursesLessonRepository
import com.jalnenex.idioms.data.repositories.IdiomJourneyRepository
import com.jalnenex.idioms.data.repositories.IdiomsBlockBreakerRepository
import com.jalnenex.idioms.database.dao.LessonDao
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The startup flow fills the three databases from the bundled content; the repositories' rules. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()

    @Before fun start() {
        server = AppRobot.startContentServer()
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
        // The 30 s wait gives the startup flow time to seed the databases before any test reads
        // them.
        robot.launch().waitFor("JOURNEY_MAIN", 30_000)
    }
    @After fun stop() { robot.close(); server.stop() }

    /**
     * Opens the file in private mode and reads the single row COUNT(*) returns; a table that does
     * not exist makes the query throw rather than count zero.
     */
    private fun count(db: String, table: String) = robot.app.openOrCreateDatabase(db, 0, null)
        .rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun startupFlowSeedsTheBundledContentAndLocksAllButTheFirstCourseAndJourney() = runBlocking {
        assertEquals(listOf(2, 4, 21, 3), listOf("courses", "lessons", "idioms", "journey_db").map { count("idioms_db", it) })
        assertEquals(true, count("idioms_db", "idiom_exercise") > 0 && count("idioms_db", "exercise_variant") > 0)
        for (t in listOf("block_breaker_idiom", "hidden_gem_idiom_db", "quiz_idiom", "puzzle_idiom")) assertEquals(t, true, count("games_db", t) > 0)
        val courses = robot.reach(IdiomCourseRepository::class.java).getSessions()
        assertEquals(listOf(TestStatus.NONE, TestStatus.LOCKED), courses.map { it.state })
        assertEquals(listOf(false, true), courses.map { it.isPremium })
        val journeys = robot.reach(IdiomJourneyRepository::class.java).getAllRecords()
        assertEquals(listOf(JourneyState.NONE, JourneyState.LOCKED, JourneyState.LOCKED), journeys.map { it.state })
    }

    @Test
    fun bestResultsAreKeptAndLevelsOpenInTurn() = runBlocking(Dispatchers.IO) {
        val lessons = robot.reach(IdiomCoursesLessonRepository::class.java)
        val lessonDao = robot.reach(LessonDao::class.java)
        // Stars 2, then 1: the lower later result is dropped and 2 stays; a later 3 replaces it.
        lessons.setRetryCount("11", 2)
        lessons.setRetryCount("11", 1)
        assertEquals(2, lessonDao.getLessonResult("11")?.starsCount)
        lessons.setRetryCount("11", 3)
        assertEquals(3, lessonDao.getLessonResult("11")?.starsCount)
        assertEquals(TestStatus.STARTED, robot.reach(IdiomCourseRepository::class.java).getSessions().first().state)

        val block = robot.reach(IdiomsBlockBreakerRepository::class.java)
        val first = block.getAll()
        assertEquals(listOf(LevelStatus.OPEN, LevelStatus.LOCKED, LevelStatus.LOCKED), first.take(3).map { it.levelStatus })
        // Arguments are level, time, mistakes: the second save is worse in both, so the stored
        // result stays at 40 and 2 mistakes.
        block.save(first[0].levelId, 40, 2)
        block.save(first[0].levelId, 50, 3)
        val after = block.getAll()
        assertEquals(listOf(LevelStatus.PASSED, LevelStatus.OPEN, LevelStatus.LOCKED), after.take(3).map { it.levelStatus })
        assertEquals(listOf(2, 40), listOf(after[0].mistakes, after[0].timeSpent))
    }
}
