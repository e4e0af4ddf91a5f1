package com.jalnenex.idioms

import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J7: the courses tab, reached from the app's start past onboarding (by its stored state). */
@RunWith(RobolectricTestRunner::class)
class CoursesTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()

    @Before fun start() {
        server = AppRobot.startContentServer()
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
    }
    @After fun stop() { robot.close(); server.stop() }

    @Test
    fun coursesTabOpensWithItsTwoPagesAndNoRecentCoursesYet() {
        robot.launch().waitFor("JOURNEY_MAIN", 30_000)
        robot.clickId(R.id.coursesFragment).waitFor("COURSES")
        assertTrue(robot.texts().toString(), robot.shows("My courses") && robot.shows("All courses"))
        assertTrue(robot.shows("Courses you open show up here"))
    }
}
