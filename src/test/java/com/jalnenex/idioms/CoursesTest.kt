package com.jalnenex.idioms

import android.content.Context
import android.media.AudioManager
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.db.model.LessonResultDbo
import com.google.android.material.tabs.TabLayout
import com.jalnenex.idioms.di.DatabaseModule
import contentserver.ContentServer
import courseentity.CourseStatusEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/** The courses tab, its course states and paywall, and the lesson path of a course, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CoursesTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()

    @Before fun start() {
        server = AppRobot.startContentServer()
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
        // The current lesson's thumbnail pulses for ever; frames then run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // Sound on, so that a lesson does not open the no-volume alert.
        (ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
    }
    @After fun stop() { robot.close(); server.stop() }

    private fun openAllCourses() {
        robot.launch().waitFor("JOURNEY_MAIN", 30_000)
        robot.clickId(R.id.coursesFragment).waitFor("COURSES")
        robot.activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        robot.waitUntil("the course list") { robot.shows("Time and money") }
    }

    /** The texts of the card of course [name]: name, lesson count, result stamp (when passed), button. */
    private fun courseCard(name: String): List<String> = robot.texts().let { it.drop(it.indexOf(name)) }
        .let { t -> t.take(t.indexOfFirst { it in listOf("Begin", "Continue", "Repeat", "Locked") } + 1) }

    private fun progressOf(name: String): Int = robot.views().filterIsInstance<TextView>().first { it.text == name && it.isShown }
        .let { (it.parent as ViewGroup) }.let { card -> robot.views(card).filterIsInstance<ProgressBar>().first().progress }

    @Test
    fun firstCourseIsOpenTheSecondLockedAndItOpensThePaywall() {
        robot.launch().waitFor("JOURNEY_MAIN", 30_000)
        robot.clickId(R.id.coursesFragment).waitFor("COURSES")
        assertTrue(robot.texts().toString(), robot.shows("My courses") && robot.shows("Courses you open show up here"))
        robot.activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        robot.waitUntil("the course list") { robot.shows("Time and money") }
        assertEquals(listOf("Everyday idioms", "2 lessons", "Begin"), courseCard("Everyday idioms"))
        assertEquals(listOf("Time and money", "2 lessons", "Locked"), courseCard("Time and money"))

        robot.click("Locked").waitFor("COURSES_UNLOCK")
        assertTrue(robot.shows("Unlock all courses"))
        // Billing answers no products here: Continue with nothing chosen keeps the paywall.
        robot.click("Continue")
        assertEquals("COURSES_UNLOCK", robot.label)
        robot.clickId(R.id.btnClose).waitFor("COURSES")
        assertTrue(robot.shows("Locked"))
    }

    @Test
    fun courseStatesFollowLessonStarsFinalTestAndPremium() {
        // Stored before the start, as the app stores them: lesson stars, a final test result, premium.
        val db = DatabaseModule().provideIdiomsDatabase(ApplicationProvider.getApplicationContext())
        runBlocking {
            db.idiomsProgressDao().insertLessonResult(LessonResultDbo("11", 3))
            db.idiomsProgressDao().insertLessonResult(LessonResultDbo("12", 1))
            db.idiomDao().updateCourseStatus(CourseStatusEntity("1", 2, 75, 1))
            db.idiomsProgressDao().insertLessonResult(LessonResultDbo("21", 2))
        }
        db.close()
        AppRobot.prefs("app_preferences").edit().putBoolean("is_premium", true).commit()

        openAllCourses()
        // Every lesson starred and a final test passed: repeat; one lesson starred: continue,
        // and premium opens the second course.
        assertEquals(listOf("Everyday idioms", "2 lessons", "75%", "Repeat"), courseCard("Everyday idioms"))
        assertEquals(listOf("Time and money", "2 lessons", "Continue"), courseCard("Time and money"))
        assertEquals(100, progressOf("Everyday idioms"))
        assertEquals(50, progressOf("Time and money"))

        robot.click("Repeat").waitFor("COURSES_LESSONS")
        robot.waitUntil("the lesson path") { robot.shows("Final test") }
        robot.idle(1500)
        assertEquals(listOf(3f, 1f), robot.views().filterIsInstance<RatingBar>().filter { it.isShown }.map { it.rating })
        // The final test opens once every lesson has a star; a stored result leads to the course finish.
        robot.click("Final test").waitFor("COURSE_FINISH")
        assertTrue(robot.texts().toString(), robot.shows("75%") && robot.shows("Mistakes: 2") && robot.shows("Stars: 4 of 6"))
        // Retaking leads back to learning: the course's final test.
        robot.click("Retake the final test").waitFor("LESSON_MECH_FINAL_TEST")
    }

    @Test
    fun lessonPathLocksLaterLessonsAndStartsTheFirstThroughTheLoadingDialog() {
        openAllCourses()
        robot.click("Begin").waitFor("COURSES_LESSONS")
        robot.waitUntil("the lesson path") { robot.shows("Final test") }
        assertTrue(robot.texts().toString(), robot.shows("Idioms you hear every day.") && robot.shows("Feelings") && robot.shows("Work"))

        // A lesson after one with no stars, and the final test, are locked.
        robot.click("Work").waitFor("LOCKED_LESSON")
        robot.click("OK").waitFor("COURSES_LESSONS")
        robot.click("Final test").waitFor("LOCKED_LESSON")
        robot.click("OK").waitFor("COURSES_LESSONS")

        // A lesson whose media is missing opens through the loading dialog, which downloads it.
        val media = robot.app.getExternalFilesDir(null)!!
        val missing = listOf("speech/example/example_2.wav", "speech/idiom/idiom_3.wav", "images/idioms/idiom_1.png")
            .map { File(media, it) }
        missing.forEach { assertTrue(it.path, it.delete()) }
        val visited = robot.destinationsFromNow()
        robot.click("Feelings")
        robot.waitFor("LESSON_MECH_MAIN", 30_000)
        assertTrue(visited.toString(), visited.indexOf("COURSES_LOADING") in 0 until visited.indexOf("LESSON_MECH_MAIN"))
        robot.waitUntil("the first page") { robot.shows("Next") }
        assertTrue(server.requests().toString(), missing.all { it.isFile && server.requests().contains("GET /static/idiomsv1/${it.name}") })

        // Leaving the lesson asks first, also after the app went to the background and back;
        // ending it returns to the path, and the course is now recent.
        robot.controller.pause().stop().start().resume()
        robot.back().waitFor("LESSON_END_SESSION_POPUP")
        robot.click("End lesson")
        robot.waitFor("COURSES_LESSONS")
        robot.back().waitFor("COURSES")
        robot.activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        robot.idle(500)
        assertFalse(robot.shows("Courses you open show up here"))
        assertTrue(robot.shows("Everyday idioms"))
    }
}
