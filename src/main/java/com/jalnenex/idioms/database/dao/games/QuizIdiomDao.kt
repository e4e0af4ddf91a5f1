/*
 * Adds suspending level-view and idiom reads for the quiz game to GameDao's writes.
 */
package com.jalnenex.idioms.database.dao.games

import app.quiz.QuizConfig
import app.quiz.QuizLevelView
import app.quiz.QuizProgressConfig
import app.quiz.QuizScoreConfig

interface QuizIdiomDao : GameDao<QuizConfig, QuizProgressConfig, QuizScoreConfig> {
    suspend fun getLevelViews(): List<QuizLevelView>

    /**
     * Returns only one level's idioms, while getAllIdioms spans every level.
     */
    suspend fun getIdiomsByLevel(levelId: Int): List<QuizConfig>

    suspend fun getAllIdioms(): List<QuizConfig>
}
