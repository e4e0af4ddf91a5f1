/*
 * Dagger module that builds the three Room databases and hands out their DAOs as separate
 * bindings. Each database provider is @Singleton, so every DAO request reaches the same database
 * instance. The DAO providers themselves are unscoped and just call the getter on that instance. A
 * Context binding must exist in the graph that installs this module, since every builder needs
 * one.
 */
package com.jalnenex.idioms.di

import android.content.Context
import androidx.room.Room
import com.jalnenex.idioms.database.AppDatabase
import com.jalnenex.idioms.database.GamesDatabase
import com.jalnenex.idioms.database.IdiomsDatabase
import com.jalnenex.idioms.database.dao.ContentDao
import com.jalnenex.idioms.database.dao.CourseDao
import com.jalnenex.idioms.database.dao.ExerciseDao
import com.jalnenex.idioms.database.dao.FavoriteIdiomDao
import com.jalnenex.idioms.database.dao.IdiomDao3
import com.jalnenex.idioms.database.dao.LessonDao
import com.jalnenex.idioms.database.dao.games.BlockBreakerDao
import com.jalnenex.idioms.database.dao.games.HiddenGemDao
import com.jalnenex.idioms.database.dao.games.PuzzleIdiomDao
import com.jalnenex.idioms.database.dao.games.QuizIdiomDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * One instance for the whole app: every DAO below comes from it.
     */
    @Provides
    @Singleton
    fun provideIdiomsDatabase(context: Context): IdiomsDatabase =
        Room.databaseBuilder(
            context,
            IdiomsDatabase::class.java,
            IdiomsDatabase.DB_NAME
        ).build()

    /**
     * The binding type is CourseDao, even though the getter is idiomDao(); inject CourseDao to
     * receive it.
     */
    @Provides
    fun provideIdiomDao(db: IdiomsDatabase): CourseDao =
        db.idiomDao()

    @Provides
    fun provideIdiomsBookmarkDao(db: IdiomsDatabase): ContentDao =
        db.idiomsBookmarkDao()

    @Provides
    fun provideIdiomsFavoriteDao(db: IdiomsDatabase): FavoriteIdiomDao =
        db.idiomsFavoriteDao()

    @Provides
    fun provideIdiomsQuizDao(db: IdiomsDatabase): IdiomDao3 =
        db.idiomsQuizDao()

    @Provides
    fun provideIdiomsCategoryDao(db: IdiomsDatabase): ExerciseDao =
        db.idiomsCategoryDao()

    @Provides
    fun provideIdiomsProgressDao(db: IdiomsDatabase): LessonDao =
        db.idiomsProgressDao()

    /**
     * This follows the same rules as the idioms database: one instance, with no migrations.
     */
    @Provides
    @Singleton
    fun provideGamesDatabase(context: Context): GamesDatabase =
        Room.databaseBuilder(
            context,
            GamesDatabase::class.java,
            GamesDatabase.DB_NAME
        ).build()

    /**
     * Inject PuzzleIdiomDao to reach this getter; the stats name appears only on the methods.
     */
    @Provides
    fun provideGamesStatsDao(db: GamesDatabase): PuzzleIdiomDao =
        db.gamesStatsDao()

    @Provides
    fun provideGamesHistoryDao(db: GamesDatabase): QuizIdiomDao =
        db.gamesHistoryDao()

    @Provides
    fun provideGamesResultDao(db: GamesDatabase): HiddenGemDao =
        db.gamesResultDao()

    @Provides
    fun provideGamesDao(db: GamesDatabase): BlockBreakerDao =
        db.gamesDao()

    /**
     * Without migrations or a fallback, raising AppDatabase's version makes Room throw when it
     * opens the existing file.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            AppDatabase.DB_NAME
        ).build()

    /**
     * No declared return type: Dagger binds whatever appDao() returns, here AppSessionDao, so
     * changing that getter changes the injectable type.
     */
    @Provides
    fun provideAppDao(db: AppDatabase) = db.appDao()

}
