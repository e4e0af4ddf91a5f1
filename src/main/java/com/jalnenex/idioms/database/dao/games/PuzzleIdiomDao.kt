package com.jalnenex.idioms.database.dao.games

import app.config.AppConfig
import app.config.ProgressConfig
import app.config.PuzzleLevelView
import app.config.ScoreConfig

/**
 * Puzzle-game data access. Idiom, level and result writes are inherited from GameDao;
 * level reads are declared here.
 */
interface PuzzleIdiomDao : GameDao<AppConfig, ProgressConfig, ScoreConfig> {
    suspend fun getLevelViews(): List<PuzzleLevelView>

    suspend fun getIdiomsByLevel(levelId: Int): List<AppConfig>
}
