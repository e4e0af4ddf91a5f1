package com.jalnenex.idioms

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.db.model.LessonResultDbo
import com.jalnenex.idioms.data.repositories.IdiomCoursesIdiomRepository
import com.jalnenex.idioms.data.repositories.IdiomCoursesLessonRepository
import com.jalnenex.idioms.di.DatabaseModule
import com.jalnenex.idioms.learnmechcommon.presentation.PagerControllerViewModel
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import org.json.JSONObject

/** The rules J9 lesson learning rests on: best stars kept, learning rate update, pager end of lesson. */
@RunWith(RobolectricTestRunner::class)
class LessonLearningTest {
    private lateinit var server: ContentServer

    @Before fun start() {
        server = AppRobot.startContentServer()
        // Onboarding passed, as OnboardingPreferences stores it.
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
    }

    @After fun stop() { server.stop() }

    /** A lesson's stars are stored only when better than the stored ones; none are stored for 0. */
    @Test
    fun lessonStarsAreKeptOnlyWhenBetter() = runBlocking {
        val db = DatabaseModule().provideIdiomsDatabase(ApplicationProvider.getApplicationContext())
        val lessons = IdiomCoursesLessonRepository(db.idiomsProgressDao(), db.idiomDao())
        lessons.setRetryCount("lesson_a", 0)
        assertNull(db.idiomsProgressDao().getLessonResult("lesson_a"))
        lessons.setRetryCount("lesson_a", 2)
        lessons.setRetryCount("lesson_a", 1)
        assertEquals(LessonResultDbo("lesson_a", 2), db.idiomsProgressDao().getLessonResult("lesson_a"))
        lessons.setRetryCount("lesson_a", 3)
        assertEquals(3, db.idiomsProgressDao().getLessonResult("lesson_a")?.starsCount)
        db.close()
    }

    /** Each correct answer raises an idiom's learning rate by one, up to 4; the repeat count grows uncapped. */
    @Test
    fun learningRateGrowsByCorrectAnswersUpToFour() = runBlocking {
        val db = DatabaseModule().provideIdiomsDatabase(ApplicationProvider.getApplicationContext())
        val idioms = IdiomCoursesIdiomRepository(db.idiomsQuizDao(), db.idiomsCategoryDao())
        idioms.purgeBefore("idiom_a", Date(), 3)
        assertEquals(3, db.idiomsQuizDao().getById("idiom_a")?.learningRate)
        idioms.purgeBefore("idiom_a", Date(), 2)
        val rate = db.idiomsQuizDao().getById("idiom_a")!!
        assertEquals(4, rate.learningRate)
        assertEquals(5, rate.repeatCount)
        db.close()
    }

    /** The pager moves one page per answered mechanic and signals the lesson's end past the last page. */
    @Test
    fun pagerAdvancesAndEndsTheLessonPastTheLastPage() {
        val pager = PagerControllerViewModel()
        pager.pageCount = 2
        var completed = false
        pager.lessonCompletedEvent.observeForever { completed = true }
        pager.requestNextPage()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.pageIndex.value)
        assertFalse(completed)
        pager.setCurrentPage(1)
        pager.requestNextPage()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.pageIndex.value)
        assertTrue(completed)
    }
}
