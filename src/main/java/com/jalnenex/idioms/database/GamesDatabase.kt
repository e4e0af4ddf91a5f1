/*
 * Room database for the games, with entities drawn from the blockbreaker, hiddengem, app.quiz and
 * app.config packages. Callers reach it only through the four abstract DAO getters, which Room's
 * generated subclass implements. Unlike the other two databases, it declares no @TypeConverters,
 * so its entities cannot count on DateFormatter at the database level.
 */
package com.jalnenex.idioms.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.config.AppConfig
import app.config.ProgressConfig
import app.config.PuzzleLevelView
import app.config.ScoreConfig
import app.quiz.QuizConfig
import app.quiz.QuizLevelView
import app.quiz.QuizProgressConfig
import app.quiz.QuizScoreConfig
import blockbreaker.BlockBreakerProgress
import blockbreaker.IdiomProgressRow
import blockbreaker.LevelIdiomRecord
import blockbreaker.LevelRecord
import com.jalnenex.idioms.database.dao.games.BlockBreakerDao
import com.jalnenex.idioms.database.dao.games.HiddenGemDao
import com.jalnenex.idioms.database.dao.games.PuzzleIdiomDao
import com.jalnenex.idioms.database.dao.games.QuizIdiomDao
import hiddengem.GemIdiomRecord
import hiddengem.GemLevelPayload
import hiddengem.GemLevelRow
import hiddengem.GemProgress

/**
 * All twelve tables and four views share this file and version; changing any of them needs a
 * version bump. GamesDatabase_Impl is the implementation Room.databaseBuilder loads.
 */
@Database(
    entities = [
        LevelIdiomRecord::class, LevelRecord::class, BlockBreakerProgress::class,
        GemIdiomRecord::class, GemLevelPayload::class, GemProgress::class,
        QuizConfig::class, QuizProgressConfig::class, QuizScoreConfig::class,
        AppConfig::class, ProgressConfig::class, ScoreConfig::class
    ],
    views = [IdiomProgressRow::class, GemLevelRow::class, QuizLevelView::class, PuzzleLevelView::class],
    version = 1
)
abstract class GamesDatabase: RoomDatabase() {

    companion object {
        /**
         * File name Room gives the SQLite database; DatabaseModule passes it to databaseBuilder,
         * so renaming it opens a new, empty file and leaves the old one behind.
         */
        const val DB_NAME = "games_db"
    }

    /**
     * Getter names here do not follow the DAO types they return: this one gives QuizIdiomDao, and
     * each binding in DatabaseModule goes by the return type.
     */
    abstract fun gamesHistoryDao(): QuizIdiomDao

    abstract fun gamesStatsDao(): PuzzleIdiomDao

    abstract fun gamesResultDao(): HiddenGemDao

    abstract fun gamesDao(): BlockBreakerDao
}
