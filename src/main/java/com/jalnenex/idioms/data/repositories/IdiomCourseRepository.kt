package com.jalnenex.idioms.data.repositories

import android.content.Context
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.utils.DateParser
import com.jalnenex.idioms.common.utils.safeCopyFromAssets
import com.jalnenex.idioms.database.dao.CourseDao
import com.jalnenex.idioms.database.dao.LessonDao
import com.jalnenex.idioms.idioms_data.datasources.CoursesDataSource
import com.jalnenex.idioms.idioms_data.entity.CourseResponsePojo
import coursedata.Course
import coursedata.CourseOpenTime
import coursedata.CourseStatusEntity
import coursedata.NewCourse
import app.courses.model.CourseItem
import app.courses.model.FinalTestResults
import app.courses.model.TestStatus
import app.db.model.LessonDbo
import loader.BackgroundLoader
import app.billing.PurchaseSettings
import storage.dao.SettingsDao
import timber.log.Timber
import java.util.Date

class IdiomCourseRepository(
    private val context: Context,
    private val courseDao: CourseDao,
    private val lessonsDao: LessonDao,
    private val idiomDataHelper: IdiomDataHelper,
    private val coursesDataSource: CoursesDataSource,
    private val appPreferences: PurchaseSettings,
    private val pathProvider: StoragePaths,
    private val contentLoader: BackgroundLoader,
    private val idiomMediaFileHelper: IdiomMediaFileHelper,
) : SettingsDao {

    private suspend fun insertCourseRefs(courses: List<String>) {
        courseDao.insertNewCourses(courses.map { NewCourse(it) })
    }

    private suspend fun clearCourses() {
        courseDao.deleteAllCourses()
    }

    override suspend fun downloadData() {
        val sevenDays = DateParser.parse2(appPreferences.productId)
        var courses = coursesDataSource.fetchCourseInfo()
        val test = DateParser.parse2(courses.date)

        // Bundled content is applied when nothing is stored yet or the stored data is older
        val copyCourses = sevenDays == null || sevenDays.before(test)

        Timber.tag("govno").a("copy courses $copyCourses")
        if (copyCourses) {
            // useState is false here, so the media cleanup in saveData runs only for remotely
            // fetched content.
            saveData(courses, false)
            safeCopyFromAssets(context, "images/course", pathProvider.getCourseDir())
            safeCopyFromAssets(
                context,
                "images/course/lessons",
                pathProvider.getLessonsDir()
            )
            safeCopyFromAssets(context, "images/idioms", pathProvider.getIdiomsDir())
            safeCopyFromAssets(context, "speech/idiom", pathProvider.getIdiomDir())
            safeCopyFromAssets(context, "speech/example", pathProvider.getExampleDir())
        }

        try {
            courses = coursesDataSource.fetchCourses()
            // Clearing runs before the empty check, so an empty remote list leaves the course
            // table cleared and skips the completion log below.
            clearCourses()
            if (courses.courses.isEmpty()) return
            saveData(courses, true)
        } catch (err: Exception) {
            Timber.c(err)
        }
        Timber.tag("govno").a("course load complete")
    }

    private suspend fun removeCourses(courses: List<Course>) {
        // An empty list returns before any delete call is made.
        if (courses.isEmpty()) return

        courseDao.delete(courses)
        // Each course also has its results and its id-keyed record deleted.
        courses.forEach {
            courseDao.deleteCourseResults(it.id)
            courseDao.deleteCourseById(it.id)
        }
    }

    private suspend fun removeLessons(lessons: List<LessonDbo>) {
        if (lessons.isEmpty()) return

        lessonsDao.delete(lessons)
        // Each lesson also has its occurrence and result rows deleted by id.
        lessons.forEach {
            lessonsDao.deleteLessonOccurrence(it.id)
            lessonsDao.deleteLessonResult(it.id)
        }
    }

    private suspend fun saveData(service: CourseResponsePojo, useState: Boolean) {
        val collection = service.courses
        appPreferences.setPurchaseToken(service.date)
        // Each lesson is paired with its course id because lessonFromPojo needs the owning course.
        val rawLessons = collection.flatMap { c -> c.lessons.map { c.id to it } }
        val all = collection.flatMap { it.lessons }
        val items = all.flatMap { r -> r.idioms.map { IdiomWithLessonId(it, r.id) } }
        // A state of -1 marks entries that have to be removed
        val toRemove =
            collection.filter { c -> c.state == -1 }.map { c -> IdiomMapper.courseFromPojo(c) }
        val lessonsToRemove = rawLessons.filter { it.second.state == -1 }
            .map { (courseId, result) -> IdiomMapper.lessonFromPojo(result, courseId) }
        // Removals run before inserts, and entries with state -1 are left out of every insert
        // below.
        removeCourses(toRemove)
        removeLessons(lessonsToRemove)
        collection.filterNot { s -> s.state == -1 }
            .map { s -> IdiomMapper.courseFromPojo(s) }
            .also {
                courseDao.insert(it)
                lessonsDao.insert(
                    rawLessons
                        .filterNot { r -> r.second.state == -1 }
                        .map { (courseId, result) ->
                            IdiomMapper.lessonFromPojo(
                                result,
                                courseId
                            )
                        })
                idiomDataHelper.updateIdioms(items, JourneyItemType.COURSE)
                if (useState) idiomMediaFileHelper.deleteFilesIfNeeded(items)

                // References are built only from courses that were kept and inserted.
                insertCourseRefs(it.map { s -> s.id })
            }
    }

    private suspend fun mapState(courses: List<CourseItem>): List<CourseItem> {
        return courses.mapIndexed { index, entity ->
            val state: TestStatus
            // Every course but the first one is locked without the premium state
            if (index > 0 && !appPreferences.isOnboarded()) {
                state = TestStatus.LOCKED
            } else {
                val courseStatus = courseDao.findCourseStatus(entity.id)
                val result = courseStatus?.all ?: 0
                val stars =
                    result > 0 && entity.lessons.count { l -> l.starsCount > 0 } == entity.lessons.size
                state = when {
                    stars -> TestStatus.PASSED
                    // One starred lesson is enough for STARTED when the PASSED rule fails.
                    entity.lessons.any { l -> l.starsCount > 0 } -> TestStatus.STARTED
                    else -> TestStatus.NONE
                }
            }
            entity.copy(state = state, isPremium = index > 0)
        }
    }

    override suspend fun getNewCoursesCount(): Int = courseDao.getNewCourses().size

    override suspend fun getCourses(): List<CourseItem> {
        val entities = courseDao.getAllCourses()

        val courses = entities.map {
            val lessons = lessonsDao.getLessonsByCourse(it.course.id)
            val result = lessons.map {
                IdiomMapper.toLessonWithProgress(it)
            }
            IdiomMapper.toCourseFromInfo(it, result)
        }
        return mapState(courses)
    }

    override suspend fun getLastOpenCourses(): List<CourseItem> {
        val entities = courseDao.getRecentCourses()
        val courses = entities.map {
            val lessons = lessonsDao.getLessonsByCourse(it.course.id)
            val result = lessons.map { l ->
                IdiomMapper.toLessonWithProgress(l)
            }
            IdiomMapper.toCourseWithProgress(it, result)
        }
        return mapState(courses)
    }

    override suspend fun getCourse(id: String): CourseItem =
        IdiomMapper.toCourseWithLessons(courseDao.findCourse(id))

    override suspend fun updateCourseResult(id: String, stars: Int, all: Int) {
        // With no stored status the given values seed it with zero attempts, so the first call
        // stores one attempt.
        val status = courseDao.findCourseStatus(id) ?: CourseStatusEntity(id, stars, all, 0)
        val starsPassed = status.stars ?: 0
        val allPassed = status.all ?: 0
        // The attempt counter grows by one on every call.
        val values = (status.attempts ?: 0) + 1
        courseDao.updateCourseStatus(
            CourseStatusEntity(
                id,
                if (stars >= starsPassed || starsPassed <= 0) starsPassed else stars,
                if (all <= allPassed) allPassed else all,
                values
            )
        )
    }

    override suspend fun getCourseByLessonId(itemKey: String): CourseItem {
        val rawCourse = courseDao.findCourseByLessonId(itemKey)
        val lessons = lessonsDao.getLessonsByCourse(rawCourse.id)
        val result = lessons.map {
            IdiomMapper.toLessonWithProgress(it)
        }
        return IdiomMapper.toCourse(rawCourse, result, 0)
    }

    override suspend fun getCourseResult(itemKey: String): FinalTestResults? {
        // No stored status gives null; missing fields in a stored status become 0.
        val item = courseDao.findCourseStatus(itemKey) ?: return null
        return FinalTestResults(
            item.stars ?: 0,
            item.all ?: 0,
            item.attempts ?: 0
        )
    }

    override suspend fun updateCourseOpenTime(itemKey: String) {
        val now = Date()
        courseDao.saveOpenTime(CourseOpenTime(itemKey, now))
    }

    companion object
}
