/*
 * Keeps the local course and lesson tables in step with bundled and remote course data, and builds
 * course list items that carry progress and lock state. flush applies the bundled course data and
 * copies bundled images and audio when the stored update timestamp is missing or older than the
 * bundled one. It then fetches the remote courses and applies them through saveData, which deletes
 * entries marked with status -1 and inserts the rest. The read methods join each course with its
 * lessons converted to progress, and mapState derives each course's test status. Per-course status
 * rows hold stars, totals and an attempt count; updateRange writes them, and findSettings and
 * mapState read them.
 */
package com.jalnenex.idioms.data.repositories

import android.content.Context
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.utils.DateParser
import com.jalnenex.idioms.common.utils.safeCopyFromAssets
import com.jalnenex.idioms.database.dao.CourseDao
import com.jalnenex.idioms.database.dao.LessonDao
import com.jalnenex.idioms.idioms_data.datasources.CoursesDataSource
import com.jalnenex.idioms.idioms_data.entity.CourseResponsePojo
import courseentity.Course
import courseentity.CourseOpenTime
import courseentity.CourseStatusEntity
import courseentity.NewCourse
import app.courses.model.CourseItem
import app.courses.model.FinalTestResults
import app.courses.model.TestStatus
import app.db.model.LessonDbo
import loader.BackgroundLoader
import app.billing.PurchaseSettings
import storage.dao.SettingsDao
import timber.log.Timber
import java.util.Date

/**
 * The PurchaseSettings object holds two values used here: the last course update timestamp and the
 * isOnboarded flag that decides locking in mapState.
 */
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

    /**
     * countRows returns the number of NewCourse rows that this method stores, one for each course
     * id.
     */
    private suspend fun insertCourseRefs(courses: List<String>) {
        courseDao.insertNewCourses(courses.map { NewCourse(it) })
    }

    private suspend fun clearCourses() {
        courseDao.deleteAll()
    }

    override suspend fun flush() {
        // A null result here means no course data has been saved yet. Example: if the stored value
        // is before the bundled updatedAt, copyCourses is true and the bundled data is applied.
        val sevenDays = DateParser.parse2(appPreferences.lastUpdateCoursesTimeStamp)
        var courses = coursesDataSource.loadCoursesFromAssets()
        val test = DateParser.parse2(courses.updatedAt)

        // Bundled content is applied when nothing is stored yet or the stored data is older
        val copyCourses = sevenDays == null || sevenDays.before(test)

        Timber.tag("govno").d("copy courses $copyCourses")
        if (copyCourses) {
            // Passing useState false keeps media files in place for the bundled save, because
            // deleteFilesIfNeeded only runs for remote saves.
            saveData(courses, false)
            // The asset folders are copied only together with the bundled data, so the files on
            // disk match the courses just saved.
            context.safeCopyFromAssets("images/course", pathProvider.getCourseDir())
            context.safeCopyFromAssets(
                "images/course/lessons",
                pathProvider.getLessonsDir()
            )
            context.safeCopyFromAssets("images/idioms", pathProvider.getIdiomsDir())
            context.safeCopyFromAssets("speech/idiom", pathProvider.getIdiomDir())
            context.safeCopyFromAssets("speech/example", pathProvider.getExampleDir())
        }

        // Remote failures are only logged, so whatever the earlier steps stored stays in place.
        try {
            courses = coursesDataSource.fetchCourses()
            // The new-course marks are cleared before the empty check; an empty remote list
            // skips the completion log below.
            clearCourses()
            if (courses.entities.isEmpty()) return
            // saveData replaces lastUpdateCoursesTimeStamp with the remote updatedAt, so the next
            // flush compares the bundled date against the remote one.
            saveData(courses, true)
        } catch (err: Exception) {
            Timber.e(err)
        }
        Timber.tag("govno").d("course load complete")
    }

    /**
     * The entities are deleted first, then the status and course rows for each id, so no orphaned
     * status row is left behind.
     */
    private suspend fun removeCourses(courses: List<Course>) {
        if (courses.isEmpty()) return

        courseDao.delete(courses)
        courses.forEach {
            courseDao.deleteCourseStatus(it.id)
            courseDao.deleteCourse(it.id)
        }
    }

    /**
     * The per-lesson occurrence and result rows are removed by id after the lesson rows
     * themselves.
     */
    private suspend fun removeLessons(lessons: List<LessonDbo>) {
        if (lessons.isEmpty()) return

        lessonsDao.delete(lessons)
        lessons.forEach {
            lessonsDao.deleteLessonOccurrence(it.id)
            lessonsDao.deleteLessonResult(it.id)
        }
    }

    /**
     * The timestamp is written before any database work, so a failure later in this method still
     * leaves the new timestamp stored.
     */
    private suspend fun saveData(service: CourseResponsePojo, useState: Boolean) {
        val collection = service.entities
        appPreferences.lastUpdateCoursesTimeStamp = service.updatedAt
        // Each lesson is paired with its parent course id as a string, because toLessonEntity
        // needs that id.
        val rawLessons = collection.flatMap { c -> c.lessons.map { c.id.toString() to it } }
        val all = collection.flatMap { it.lessons }
        // Each idiom is tagged with the id of the lesson it belongs to before being passed to
        // updateIdioms.
        val items = all.flatMap { r -> r.idioms.map { IdiomWithLessonId(it, r.id.toString()) } }
        // A state of -1 marks entries that have to be removed
        val toRemove =
            collection.filter { c -> c.status == -1 }.map { c -> c.toCourseEntity() }
        val lessonsToRemove = rawLessons.filter { it.second.status == -1 }
            .map { (courseId, result) -> result.toLessonEntity(courseId) }
        removeCourses(toRemove)
        removeLessons(lessonsToRemove)
        collection.filterNot { s -> s.status == -1 }
            .map { s -> s.toCourseEntity() }
            .also {
                courseDao.insert(it)
                lessonsDao.insert(
                    rawLessons
                        .filterNot { r -> r.second.status == -1 }
                        .map { (courseId, result) ->
                            result.toLessonEntity(courseId)
                        })
                idiomDataHelper.updateIdioms(items, JourneyItemType.COURSE)
                if (useState) idiomMediaFileHelper.deleteFilesIfNeeded(items)

                // Only courses kept in this batch are marked as new; removed ones get no mark.
                insertCourseRefs(it.map { s -> s.id })
            }
    }

    /**
     * Example: with isOnboarded false, the course at index 0 is evaluated normally and the courses
     * at index 1 and 2 become LOCKED. isPremium is true for every index above 0, whatever the flag
     * says.
     */
    private suspend fun mapState(courses: List<CourseItem>): List<CourseItem> {
        return courses.mapIndexed { index, entity ->
            val state: TestStatus
            // Every course but the first one is locked without the premium state
            if (index > 0 && !appPreferences.isOnboarded) {
                state = TestStatus.LOCKED
            } else {
                val courseStatus = courseDao.getCourseStatus(entity.id)
                val result = courseStatus?.all ?: 0
                // PASSED needs a positive stored total and stars on every lesson. A course with no
                // lessons and a positive total counts as PASSED, because 0 equals 0.
                val stars =
                    result > 0 && entity.lessons.count { l -> l.starsCount > 0 } == entity.lessons.size
                state = when {
                    stars -> TestStatus.PASSED
                    entity.lessons.any { l -> l.starsCount > 0 } -> TestStatus.STARTED
                    else -> TestStatus.NONE
                }
            }
            entity.copy(state = state, isPremium = index > 0)
        }
    }

    /**
     * Counts the NewCourse marks written by insertCourseRefs.
     */
    override suspend fun countRows(): Int = courseDao.getNewCourses().size

    override suspend fun getSessions(): List<CourseItem> {
        val entities = courseDao.getCoursesWithResults()

        val courses = entities.map {
            val lessons = lessonsDao.getLessonsByCourse(it.course.id)
            val result = lessons.map { l -> l.toLessonWithProgress() }
            it.toCourseFromInfo(result)
        }
        return mapState(courses)
    }

    /**
     * Uses the same steps as getSessions, with a different query and converter.
     */
    override suspend fun getRecent(): List<CourseItem> {
        val entities = courseDao.getCoursesWithParams()
        val courses = entities.map {
            val lessons = lessonsDao.getLessonsByCourse(it.course.id)
            val result = lessons.map { l -> l.toLessonWithProgress() }
            it.toCourseWithProgress(result)
        }
        return mapState(courses)
    }

    override suspend fun findLatest(courseId: String): CourseItem =
        courseDao.getCourseWithLessons(courseId).toCourseWithLessons()

    override suspend fun updateRange(id: String, stars: Int, all: Int) {
        // When no status row exists, the incoming values seed the default, so the first call
        // stores stars as given.
        val status = courseDao.getCourseStatus(id) ?: CourseStatusEntity(id, stars, all, 0)
        val starsPassed = status.stars ?: 0
        val allPassed = status.all ?: 0
        // Attempts go up by one on each call. The total keeps the larger value. Stored stars stay
        // unless the new value is lower and the stored one is positive. Example: stored 3 with new
        // 2 gives 2, and stored 2 with new 3 keeps 2.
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

    override suspend fun findSession(courseId: String): CourseItem {
        // The argument is looked up as a lesson through getLessonWithParams, and that lesson's
        // courseId selects the course.
        val rawCourse = courseDao.getCourse(lessonsDao.getLessonWithParams(courseId).lesson.courseId)
        val lessons = lessonsDao.getLessonsByCourse(rawCourse.id)
        val result = lessons.map {
            it.toLessonWithProgress()
        }
        return rawCourse.toCourse(result, 0)
    }

    override suspend fun findSettings(courseId: String): FinalTestResults? {
        // Returns null when the course has no status row; null fields inside a row become 0.
        val item = courseDao.getCourseStatus(courseId) ?: return null
        return FinalTestResults(
            item.stars ?: 0,
            item.all ?: 0,
            item.attempts ?: 0
        )
    }

    /**
     * Despite the method name, nothing is deleted here: it only records the current time as the
     * course's open time.
     */
    override suspend fun removeByKey(courseId: String) {
        val now = Date()
        courseDao.insertOpenTime(CourseOpenTime(courseId, now))
    }

    companion object
}
