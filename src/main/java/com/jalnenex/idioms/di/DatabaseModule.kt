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

@Module
class DatabaseModule {

    /**
     * There is no scope annotation, so every request for IdiomsDatabase runs this builder and gets
     * a separate instance.
     */
    @Provides
    fun provideIdiomsDatabase(context: Context): IdiomsDatabase =
        Room.databaseBuilder(
            context,
            IdiomsDatabase::class.java,
            IdiomsDatabase.DB_NAME
        ).build()

    /**
     * Each DAO comes from whichever database instance Dagger passes in.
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
     * This follows the same rules as the idioms database: unscoped, with no migrations.
     */
    @Provides
    fun provideGamesDatabase(context: Context): GamesDatabase =
        Room.databaseBuilder(
            context,
            GamesDatabase::class.java,
            GamesDatabase.DB_NAME
        ).build()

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
     * This is the same pattern for the app session database.
     */
    @Provides
    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            AppDatabase.DB_NAME
        ).build()

    /**
     * The inferred return type AppSessionDao is the key Dagger binds.
     */
    @Provides
    fun provideAppDao(db: AppDatabase) = db.appDao()

}
