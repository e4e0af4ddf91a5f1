/*
 * Room database for the learning content: courses, lessons, idioms with their learning rates and
 * favourites, exercises and journeys, plus views carrying their parameters. Six abstract DAO
 * getters, implemented by Room's generated subclass, are the only entry points. DatabaseModule
 * builds one shared instance and exposes each getter as its own binding. Date-typed fields in
 * these entities are stored through DateFormatter's conversions.
 */
package com.jalnenex.idioms.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.idiom.CourseIdiomWithParamsView
import app.data.idiom.FavoriteIdiomDbo
import app.data.idiom.IdiomDbo
import app.data.idiom.IdiomLearningRateDbo
import app.data.idiom.JourneyIdiomWithParamsView
import app.db.model.CourseLessonOccurenceDbo
import app.db.model.LessonDbo
import app.db.model.LessonResultDbo
import app.db.model.LessonWithParamsView
import com.jalnenex.idioms.database.dao.ContentDao
import com.jalnenex.idioms.database.dao.CourseDao
import com.jalnenex.idioms.database.dao.ExerciseDao
import com.jalnenex.idioms.database.dao.FavoriteIdiomDao
import com.jalnenex.idioms.database.dao.IdiomDao3
import com.jalnenex.idioms.database.dao.LessonDao
import converters.DateFormatter
import courseentity.Course
import courseentity.CourseOpenTime
import courseentity.CourseStatusEntity
import courseentity.CourseWithParams
import courseentity.NewCourse
import exerciseentity.ExerciseVariant
import exerciseentity.IdiomExercise
import journey.Journey
import journey.JourneyEntity
import journey.JourneyOccurrence
import journey.JourneyResult

/**
 * These fifteen tables and five views share one file and one version; changing any of them needs a
 * version bump. IdiomsDatabase_Impl is the implementation Room.databaseBuilder loads.
 */
@Database(
    entities = [
        Course::class,
        IdiomDbo::class,
        LessonDbo::class,
        NewCourse::class,
        CourseOpenTime::class,
        FavoriteIdiomDbo::class,
        IdiomLearningRateDbo::class,
        LessonResultDbo::class,
        CourseStatusEntity::class,
        CourseLessonOccurenceDbo::class,
        IdiomExercise::class,
        ExerciseVariant::class,
        Journey::class,
        JourneyResult::class,
        JourneyOccurrence::class
    ],
    views = [
        CourseWithParams::class,
        LessonWithParamsView::class,
        CourseIdiomWithParamsView::class,
        JourneyIdiomWithParamsView::class,
        JourneyEntity::class
    ],
    version = 1
)
/**
 * Applies to every entity, view and DAO of this database; if a date-typed field has no matching
 * DateFormatter method, Room's annotation processing fails at build time.
 */
@TypeConverters(DateFormatter::class)
abstract class IdiomsDatabase: RoomDatabase() {

    companion object {
        /**
         * Database file name; it differs from games_db and app_db, so the three databases never
         * share a file.
         */
        const val DB_NAME = "idioms_db"
    }

    /**
     * Getter names differ from their DAO types: this one returns LessonDao and idiomsBookmarkDao
     * returns ContentDao, so callers must inject by the returned type.
     */
    abstract fun idiomsProgressDao(): LessonDao

    abstract fun idiomsBookmarkDao(): ContentDao

    abstract fun idiomsCategoryDao(): ExerciseDao

    abstract fun idiomDao(): CourseDao

    abstract fun idiomsQuizDao(): IdiomDao3

    abstract fun idiomsFavoriteDao(): FavoriteIdiomDao
}
