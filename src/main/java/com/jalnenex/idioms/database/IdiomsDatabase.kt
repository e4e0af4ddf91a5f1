package com.jalnenex.idioms.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalnenex.idioms.database.dao.ContentDao
import com.jalnenex.idioms.database.dao.CourseDao
import com.jalnenex.idioms.database.dao.ExerciseDao
import com.jalnenex.idioms.database.dao.FavoriteIdiomDao
import com.jalnenex.idioms.database.dao.IdiomDao3
import com.jalnenex.idioms.database.dao.LessonDao

/**
 * These five tables share one file and one version; changing any of them needs a version bump.
 */
@Database(
    entities = [
        LessonDbo::class,
        ContentDbo::class,
        ExerciseDbo::class,
        CourseDbo::class,
        IdiomDbo3::class
    ],
    version = 1
)
abstract class IdiomsDatabase: RoomDatabase() {

    companion object {
        /**
         * This is the file name on the device; a new name starts from an empty database.
         */
        const val DB_NAME = "idioms_db"
    }

    abstract fun idiomsProgressDao(): LessonDao

    abstract fun idiomsBookmarkDao(): ContentDao

    abstract fun idiomsCategoryDao(): ExerciseDao

    abstract fun idiomDao(): CourseDao

    abstract fun idiomsQuizDao(): IdiomDao3

    abstract fun idiomsFavoriteDao(): FavoriteIdiomDao
}
