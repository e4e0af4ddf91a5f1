/*
 * Plays course lessons and the final test through the running app, answering each mechanic page
 * from what the bundled courses.json says, and checks finish screens, stars, learning rates and
 * the logged analytics line. The content map is built once: each idiom's name, meaning, puzzle
 * words, and right and wrong variants. learn loops while the destination label stays the same; it
 * asks a predicate whether to answer each page rightly, and answer then acts according to the
 * page's fragment class. Timber output is captured for log checks. The last two tests call the
 * repositories directly on a database from DatabaseModule, without launching the app.
 */
package com.jalnenex.idioms

import android.content.Context
import android.media.AudioManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.db.model.LessonResultDbo
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.courses_common.navigation.LessonFinishParams
import com.jalnenex.idioms.data.repositories.IdiomCoursesIdiomRepository
import com.jalnenex.idioms.data.repositories.IdiomCoursesLessonRepository
import com.jalnenex.idioms.di.DatabaseModule
import com.jalnenex.idioms.learnmech_main.presentation.BaseLearnMechMainFragment
import com.jalnenex.idioms.lesson.presentation.views.LessonRatingView
import com.jalnenex.idioms.mechanic_insert.presentation.InsertionMechFragment
import com.jalnenex.idioms.mechanic_listen.presentation.ListenAndLearnFragment
import com.jalnenex.idioms.mechanic_puzzle.presentation.PuzzleMechFragment
import com.jalnenex.idioms.mechanic_quiz.presentation.QuizMechFragment
import com.jalnenex.idioms.mechanic_truefalse.presentation.TrueFalseStaticFragment
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.util.Collections
import java.util.Date
import timber.log.Timber

/** A course lesson learned page by page, its finish, the final test and the course finish, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class LessonLearningTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()
    /**
     * Synchronized because Timber may log from any thread while the test thread reads the list.
     */
    private val logs = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Records every log line as "tag: message"; planted in start and uprooted in stop, so it holds
     * only this test's logs.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs.add("$tag: $message") }
    }

    @Before fun start() {
        Timber.plant(tree)
        server = AppRobot.startContentServer()
        // Onboarding passed, as OnboardingPreferences stores it.
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
        // The current lesson's thumbnail pulses for ever; frames then run only as the clock moves.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * The robot is closed only if it was launched; the repository tests never launch it.
     */
    @After fun stop() { Timber.uproot(tree); if (robot.isLaunched) robot.close(); server.stop() }

    /**
     * True when reading the robot's controller does not throw, which is the case after launch.
     */
    private val AppRobot.isLaunched get() = runCatching { controller }.isSuccess

    /** What the bundled content says of an idiom: its meaning, its puzzle words, its right and wrong variants. */
    private class Idiom(val name: String, val meaning: String, val words: List<String>, val right: Set<String>, val wrong: Set<String>)

    /**
     * Built on first use from the courses.json asset, keyed by the idiom id as text; a later idiom
     * with the same id replaces an earlier one.
     */
    private val idioms: Map<String, Idiom> by lazy {
        val out = mutableMapOf<String, Idiom>()
        val courses = JSONObject(File("../../src/main/assets/data/courses.json").readText()).getJSONArray("entities")
        for (c in 0 until courses.length()) {
            val lessons = courses.getJSONObject(c).getJSONArray("lessons")
            for (l in 0 until lessons.length()) {
                val list = lessons.getJSONObject(l).getJSONArray("idioms")
                for (i in 0 until list.length()) {
                    val idiom = list.getJSONObject(i)
                    val exercises = idiom.getJSONArray("exercises")
                    // The variants of all the idiom's non-puzzle exercises, pooled together.
                    val variants = (0 until exercises.length()).map { exercises.getJSONObject(it) }
                        .filter { it.getString("exercise_type") != "puzzle" }
                        .flatMap { e -> e.getJSONArray("variants").let { v -> (0 until v.length()).map { v.getString(it) } } }
                    // The first puzzle exercise's quest, split on spaces, gives the idiom's words
                    // in order; first throws if an idiom has no puzzle exercise.
                    val puzzle = (0 until exercises.length()).map { exercises.getJSONObject(it) }
                        .first { it.getString("exercise_type") == "puzzle" }.getString("quest")
                    // A leading "!" marks a right variant and is dropped: "!raining" goes into
                    // right as "raining", while "snowing" goes into wrong.
                    out[idiom.get("id").toString()] = Idiom(
                        idiom.getString("idiom"), idiom.getString("descriptiontext"), puzzle.split(" "),
                        variants.filter { it.startsWith("!") }.map { it.drop(1) }.toSet(),
                        variants.filterNot { it.startsWith("!") }.toSet()
                    )
                }
            }
        }
        out
    }

    /**
     * The learn screen is the child of the nav host fragment that is a BaseLearnMechMainFragment;
     * this throws when none is shown.
     */
    private fun screen(): Fragment = robot.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first { it is BaseLearnMechMainFragment }

    /**
     * The first ViewPager2 in the learn screen's view tree.
     */
    private fun pager(): ViewPager2 = robot.views(screen().requireView()).filterIsInstance<ViewPager2>().first()

    /**
     * Page fragments are found by the "f" + position tag of ViewPager2's adapter; null while the
     * screen, the pager or the page's view is not there yet.
     */
    private fun currentPage(): Fragment? = runCatching {
        screen().childFragmentManager.findFragmentByTag("f${pager().currentItem}")?.takeIf { it.view != null }
    }.getOrNull()

    /**
     * Only views shown with all their ancestors visible, so hidden copies of a text are not
     * matched.
     */
    private fun shown(page: Fragment) = robot.views(page.requireView()).filter { it.isShown }

    private fun pageText(page: Fragment, text: String): TextView? =
        shown(page).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /**
     * Waits until the text is shown on the page, then looks it up again to tap it.
     */
    private fun tapText(page: Fragment, text: String) {
        robot.waitUntil("\"$text\" on ${page.javaClass.simpleName}") { pageText(page, text) != null }
        robot.tap(pageText(page, text)!!, 200)
    }

    /**
     * Answers the page shown, rightly or wrongly, as a user who knows the content would; returns
     * whether the answer was right (a listen page is always right).
     */
    private fun answer(page: Fragment, right: Boolean): Boolean {
        // Each page's arguments carry an "id", which keys the content map.
        val idiom = idioms.getValue(page.requireArguments().getString("id")!!)
        when (page) {
            is ListenAndLearnFragment -> { tapText(page, "Next"); return true }
            is TrueFalseStaticFragment -> {
                robot.waitUntil("a true/false statement") { shown(page).filterIsInstance<TextView>().any { it.text.toString() in idiom.right + idiom.wrong } }
                // The statement is true when the shown variant is a right one. True is tapped
                // exactly when that matches the wanted rightness, so a false statement answered
                // rightly taps False.
                val statementTrue = shown(page).filterIsInstance<TextView>().any { it.text.toString() in idiom.right }
                tapText(page, if (statementTrue == right) "True" else "False")
                tapText(page, "Next")
            }
            is QuizMechFragment -> {
                robot.waitUntil("the quiz options") { pageText(page, idiom.meaning) != null }
                // The other options are the shown texts that equal some idiom's meaning; the wrong
                // answer is the first of them that is not the asked meaning.
                val options = shown(page).filterIsInstance<TextView>().map { it.text.toString() }
                    .filter { t -> idioms.values.any { it.meaning == t } }
                tapText(page, if (right) idiom.meaning else options.first { it != idiom.meaning })
            }
            is PuzzleMechFragment -> {
                // Placing the words in reverse gives a wrong order whenever the idiom's words are
                // not the same read backwards.
                for (word in if (right) idiom.words else idiom.words.reversed()) {
                    robot.waitUntil("the chip \"$word\"") { shown(page).any { it is Chip && it.text == word } }
                    robot.tap(shown(page).first { it is Chip && (it as Chip).text == word }, 200)
                    robot.idle(300)
                }
                tapText(page, "Check")
                tapText(page, "Next")
            }
            is InsertionMechFragment -> {
                // The variant buttons are present once a right variant is shown; the first shown
                // right or wrong one is tapped.
                robot.waitUntil("the variant buttons") { shown(page).filterIsInstance<TextView>().any { it.text.toString() in idiom.right } }
                robot.tap(shown(page).filterIsInstance<TextView>().first { it.text.toString() in (if (right) idiom.right else idiom.wrong) }, 200)
            }
            else -> throw AssertionError("unknown page ${page.javaClass}")
        }
        // Returns the rightness that was asked for, so the results record intent, not a grade read
        // from the screen.
        return right
    }

    /**
     * Answers every page of the lesson or test shown, rightly where [right] says so for the page's
     * idiom id, page type and whether that type was met before; returns the answers per idiom.
     */
    private fun learn(pages: MutableList<String> = mutableListOf(), right: (String, String, Boolean) -> Boolean): Map<String, List<Boolean>> {
        val results = mutableMapOf<String, MutableList<Boolean>>()
        // The label of the screen being learned; the loop ends when navigation leaves it, for
        // example to the review dialog.
        val label = robot.label
        while (robot.label == label) {
            robot.waitUntil("a page") { robot.label != label || currentPage() != null }
            if (robot.label != label) break
            val page = currentPage()!!
            val index = pager().currentItem
            val id = page.requireArguments().getString("id")!!
            val type = page.javaClass.simpleName
            // seen is true from the second page of a type onward; pages is the caller's list, so
            // it also ends up counting every page answered.
            val seen = type in pages
            pages += type
            results.getOrPut(id) { mutableListOf() } += answer(page, right(id, type, seen))
            // Waits until the pager moves past this page or the screen is left; a throw while
            // reading the pager counts as moved.
            robot.waitUntil("the next page after $index") { robot.label != label || runCatching { pager().currentItem != index }.getOrDefault(true) }
        }
        return results
    }

    @Test
    fun firstLessonIsLearnedPageByPageAndItsStarsShowOnThePath() {
        // Launches and waits up to 30 s for the journey tab.
        robot.launch().waitFor("JOURNEY_MAIN", 30_000)
        robot.clickId(R.id.coursesFragment).waitFor("COURSES")
        // The second tab of the courses screen holds the course list used here.
        robot.activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        robot.waitUntil("the course list") { robot.shows("Begin") }
        robot.click("Begin").waitFor("COURSES_LESSONS")
        robot.waitUntil("the lesson path") { robot.shows("Feelings") }
        robot.click("Feelings")
        // The device is muted here: the lesson first asks to turn the sound on.
        robot.waitFor("LESSON_MECH_NO_VOLUME_ALERT")
        robot.click("OK").waitFor("LESSON_MECH_MAIN")
        // Closing asks whether to end; continuing keeps the lesson.
        robot.clickId(R.id.closeBtn).waitFor("LESSON_END_SESSION_POPUP")
        robot.click("Continue learning").waitFor("LESSON_MECH_MAIN")

        // The first page of each kind of exercise is answered wrongly, every other one rightly.
        val results = learn { _, _, seen -> seen }
        // Without premium, a finished lesson offers the review dialog over its finish screen.
        robot.waitFor("REVIEW_DIALOG").waitUntil("the review dialog") { robot.shows("Not now") }
        robot.click("Not now").waitFor("LESSON_FINISH")
        val all = results.values.flatten()
        // Integer percent of right answers, such as 9 of 12 giving 75. Under 60 gives 1 star,
        // under 100 gives 2, and all right gives 3, so 75 means 2 stars.
        val percent = all.count { it } * 100 / all.size
        val stars = if (percent < 60) 1 else if (percent < 100) 2 else 3
        assertTrue(robot.shows("Feelings") && robot.shows("Next lesson"))
        // The lesson is reported with its course, found by the lesson's id.
        assertTrue(logs.toString(), logs.any { it.contains("course_lesson_completed") && it.contains("course_name=Everyday idioms") && it.contains("lesson_number=1") && it.contains("result=$stars") })
        // In the rating view, the selected images are the lit stars.
        val rating = robot.views().filterIsInstance<LessonRatingView>().first()
        assertEquals(stars, robot.views(rating).filterIsInstance<ImageView>().count { it.isSelected })
        // Each idiom's learning rate grows by its right answers, up to 4, shown as a quarter each.
        val texts = robot.texts()
        for ((id, answers) in results) {
            // Each idiom's rate text is the shown text right after its name, matched ignoring
            // case.
            val name = texts.indexOfFirst { it.equals(idioms.getValue(id).name, ignoreCase = true) }
            // Three right answers give 75%; six still give 100%, because the rate stops at 4.
            assertEquals("$id $answers $texts", "${minOf(4, answers.count { it }) * 25}%", texts[name + 1])
        }

        robot.click("To lessons").waitFor("COURSES_LESSONS")
        robot.idle(1500)
        // The lesson path's first shown RatingBar carries the same stars.
        assertEquals(stars.toFloat(), robot.views().filterIsInstance<RatingBar>().first { it.isShown }.rating)
        // The next lesson is open now.
        robot.click("Work")
        // The second lesson may open with the mute alert first, so either label counts.
        robot.waitUntil("the second lesson") { robot.label == "LESSON_MECH_NO_VOLUME_ALERT" || robot.label == "LESSON_MECH_MAIN" }
    }

    @Test
    fun finalTestRunsOverTheCourseIdiomsAndItsResultShowsOnTheCourseFinish() {
        // Seeds stored stars for lessons 11 and 12 before launch: 3 + 2 = 5, the 5 of "Stars: 5 of
        // 6" below.
        val db = DatabaseModule().provideIdiomsDatabase(ApplicationProvider.getApplicationContext())
        runBlocking {
            db.idiomsProgressDao().insertLessonResult(LessonResultDbo("11", 3))
            db.idiomsProgressDao().insertLessonResult(LessonResultDbo("12", 2))
        }
        db.close()
        (ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        // The music stream was set to 5 before launch, so this test waits for no mute alert.
        robot.launch().waitFor("JOURNEY_MAIN", 30_000)
        robot.clickId(R.id.coursesFragment).waitFor("COURSES")
        robot.activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        robot.waitUntil("the course list") { robot.shows("Continue") }
        robot.click("Continue").waitFor("COURSES_LESSONS")
        robot.waitUntil("the lesson path") { robot.shows("Final test") }
        robot.click("Final test").waitFor("LESSON_MECH_FINAL_TEST")

        val pages = mutableListOf<String>()
        // "call it a day" and "get the ball rolling" are answered wrongly.
        val results = learn(pages) { id, _, _ -> id !in setOf("4", "5") }
        // The final test has 15 pages.
        assertEquals(15, pages.size)
        robot.waitFor("REVIEW_DIALOG").waitUntil("the review dialog") { robot.shows("Not now") }
        robot.click("Not now").waitFor("COURSE_FINISH")
        val mistakes = results.values.flatten().count { !it }
        // The course result is the mean of the test percent and the star percent, in integer math:
        // 3 mistakes give 12 * 100 / 15 = 80 and 5 * 100 / 6 = 83, so (80 + 83) / 2 = 81.
        val result = ((15 - mistakes) * 100 / 15 + 5 * 100 / 6) / 2
        assertTrue(robot.texts().toString(), robot.shows("$result%") && robot.shows("Mistakes: $mistakes") && robot.shows("Stars: 5 of 6"))

        robot.click("Open courses").waitFor("COURSES")
        robot.activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        robot.waitUntil("the course list") { robot.shows("Repeat") }
        // The same result is shown on the course list afterwards.
        assertTrue(robot.texts().toString(), robot.shows("$result%"))
    }

    /** The finish screen's button opens the next lesson (its media missing: through the loading dialog), after the last one the final test. */
    @Test
    fun lessonFinishOpensTheNextLessonAndAfterTheLastTheFinalTest() {
        (ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        robot.launch().waitFor("JOURNEY_MAIN", 30_000)
        // Records the destinations from now on; index 0 is the current one, so drop(1) starts with
        // those reached after it.
        val passed = robot.destinationsFromNow()
        // The start copies the bundled media to the device: here the speech is not there.
        assertTrue(File(robot.app.getExternalFilesDir(null), "speech").deleteRecursively())
        // Where a lesson's last page leads, with its result.
        robot.activity.navigator.navigate(NavDestination.LESSON_FINISH, LessonFinishParams("11", 3))
        // The finish screen for lesson 11 with 3 stars, as reached after a lesson's last page.
        robot.waitFor("LESSON_FINISH").waitUntil("the next lesson's button") { robot.shows("Next lesson") }
        robot.click("Next lesson").waitFor("LESSON_MECH_MAIN", 30_000)
        // With the speech folder deleted, the loading dialog comes right after the finish screen.
        assertEquals(listOf("LESSON_FINISH", "COURSES_LOADING"), passed.drop(1).take(2))
        // The lesson after 11 is opened with the argument "12".
        assertEquals("12", robot.navController.currentBackStackEntry?.arguments?.getString("lesson_id"))

        // Lesson 12 is the last one here, so its finish screen offers the final test.
        robot.activity.navigator.navigate(NavDestination.LESSON_FINISH, LessonFinishParams("12", 3))
        robot.waitFor("LESSON_FINISH").waitUntil("the final test's button") { robot.shows("Final test") }
        robot.click("Final test").waitFor("LESSON_MECH_FINAL_TEST", 30_000)
    }

    /** A lesson's stars are stored only when better than the stored ones; none are stored for 0. */
    @Test
    fun lessonStarsAreKeptOnlyWhenBetter() = runBlocking {
        val db = DatabaseModule().provideIdiomsDatabase(ApplicationProvider.getApplicationContext())
        val lessons = IdiomCoursesLessonRepository(db.idiomsProgressDao(), db.idiomDao())
        // 0 stars stores no row.
        lessons.setRetryCount("lesson_a", 0)
        assertNull(db.idiomsProgressDao().getLessonResult("lesson_a"))
        lessons.setRetryCount("lesson_a", 2)
        // 2 and then 1: the lower value leaves the stored 2 in place.
        lessons.setRetryCount("lesson_a", 1)
        assertEquals(LessonResultDbo("lesson_a", 2), db.idiomsProgressDao().getLessonResult("lesson_a"))
        // 3 beats 2 and replaces it.
        lessons.setRetryCount("lesson_a", 3)
        assertEquals(3, db.idiomsProgressDao().getLessonResult("lesson_a")?.starsCount)
        db.close()
    }

    /** Each correct answer raises an idiom's learning rate by one, up to 4; the repeat count grows uncapped. */
    @Test
    fun learningRateGrowsByCorrectAnswersUpToFour() = runBlocking {
        val db = DatabaseModule().provideIdiomsDatabase(ApplicationProvider.getApplicationContext())
        val idioms = IdiomCoursesIdiomRepository(db.idiomsQuizDao(), db.idiomsCategoryDao())
        // A first call with 3 right answers sets the rate to 3.
        idioms.purgeBefore("idiom_a", Date(), 3)
        assertEquals(3, db.idiomsQuizDao().getById("idiom_a")?.learningRate)
        // 3 + 2 would make 5, so the rate stops at 4, while the repeat count sums to 3 + 2 = 5.
        idioms.purgeBefore("idiom_a", Date(), 2)
        val rate = db.idiomsQuizDao().getById("idiom_a")!!
        assertEquals(4, rate.learningRate)
        assertEquals(5, rate.repeatCount)
        db.close()
    }
}
