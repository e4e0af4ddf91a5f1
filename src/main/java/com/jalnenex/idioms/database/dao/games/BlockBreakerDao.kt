/*
 * Adds level and idiom reads for the block breaker game to GameDao's writes; none of these reads
 * suspend.
 */
package com.jalnenex.idioms.database.dao.games

import blockbreaker.BlockBreakerProgress
import blockbreaker.IdiomProgressRow
import blockbreaker.LevelIdiomRecord
import blockbreaker.LevelRecord

interface BlockBreakerDao : GameDao<LevelIdiomRecord, LevelRecord, BlockBreakerProgress> {
    fun getIdiomsByLevel(levelId: Int): List<LevelIdiomRecord>

    /**
     * The result is nullable, so callers must handle a level that has none.
     */
    fun getLevelResult(levelId: Int): BlockBreakerProgress?

    fun getAllIdioms(): List<LevelIdiomRecord>

    fun getLevelViews(): List<IdiomProgressRow>
}
