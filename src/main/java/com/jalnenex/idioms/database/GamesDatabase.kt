package com.jalnenex.idioms.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalnenex.idioms.database.dao.games.BlockBreakerDao
import com.jalnenex.idioms.database.dao.games.HiddenGemDao
import com.jalnenex.idioms.database.dao.games.PuzzleIdiomDao
import com.jalnenex.idioms.database.dao.games.QuizIdiomDao

/**
 * All four entities share this file and version; changing any of them needs a version bump.
 */
@Database(
    entities = [QuizHistoryDbo::class, PuzzleStatsDbo::class, HiddenResultDbo::class, BlockBreakerDbo::class],
    version = 1
)
abstract class GamesDatabase: RoomDatabase() {

    companion object {
        /**
         * Renaming this file opens a new, empty database.
         */
        const val DB_NAME = "games_db"
    }

    abstract fun gamesHistoryDao(): QuizIdiomDao

    abstract fun gamesStatsDao(): PuzzleIdiomDao

    abstract fun gamesResultDao(): HiddenGemDao

    abstract fun gamesDao(): BlockBreakerDao
}
