/*
 * Serves Block Breaker levels and their idioms from BlockBreakerDao and keeps one result per
 * level. getAll derives each level's status from which levels have stored results. save stores a
 * result only when it beats the stored one in time or in mistakes. clear inserts idiom and level
 * rows from IdiomRepository only when the DAO holds no idioms yet.
 */
package com.jalnenex.idioms.data.repositories

import com.jalnenex.idioms.database.dao.games.BlockBreakerDao
import com.jalnenex.idioms.games_common.domain.entity.BlockBreakerIdiomItem
import com.jalnenex.idioms.games_common.domain.entity.LevelItemMistakes
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus
import idioms.IdiomRepository
import blockbreaker.IdiomProgressRow
import blockbreaker.BlockBreakerProgress
import blockbreaker.LevelIdiomRecord
import blockbreaker.LevelRecord
import extensions.noValue

class IdiomsBlockBreakerRepository(
    private val dataSource: IdiomRepository,
    private val blockBreakerDao: BlockBreakerDao
) : data.repository.IdiomRepository {

    override suspend fun getAll(): List<LevelItemMistakes> {
        val levels = blockBreakerDao.getLevelViews()

        // The level right after the last one with a recorded result is the open one
        val firstIncompleteIndex = levels.indexOfLast { it.mistakes != null } + 1

        // Example: mistakes [3, null, 5, null, null] give firstIncompleteIndex 3. Levels 0 to 2
        // are PASSED, including level 1 without a result, level 3 is OPEN and level 4 is LOCKED.
        // With no results at all, level 0 is OPEN.
        return levels.mapIndexed { index: Int, levelView: IdiomProgressRow ->
            val status = when {
                index > firstIncompleteIndex -> LevelStatus.LOCKED
                index < firstIncompleteIndex -> LevelStatus.PASSED
                else -> LevelStatus.OPEN
            }

            LevelItemMistakes(
                levelView.level.levelId,
                status,
                levelView.idiomCount,
                levelView.mistakes ?: Int.noValue(),
                levelView.time ?: Int.noValue()
            )
        }
    }

    override suspend fun getPage(levelId: Int): List<BlockBreakerIdiomItem> {
        val idiomRows = blockBreakerDao.getIdiomsByLevel(levelId)

        return idiomRows.map { row ->
            BlockBreakerIdiomItem(
                row.base,
                row.idiomId,
                row.missingWord,
                row.meaning,
                row.levelId
            )
        }
    }

    override suspend fun save(levelId: Int, timeSpent: Int, mistakes: Int) {
        val lastResult = blockBreakerDao.getLevelResult(levelId)

        // Either measure improving is enough. Stored 40s with 2 mistakes against a new 50s with 1
        // mistake is saved.
        if (lastResult == null || lastResult.time > timeSpent || lastResult.mistakes > mistakes) {
            BlockBreakerProgress().apply {
                this.levelId = levelId
                this.mistakes = mistakes
                this.time = timeSpent
            }.run { blockBreakerDao.insertResult(this) }
        }
    }

    override suspend fun clear() {

        // Any stored idiom stops the seeding, so these inserts happen only while the table is
        // empty.
        if (!blockBreakerDao.getAllIdioms().isNullOrEmpty()) return

        val idioms = dataSource.loadBlockBreakerIdioms()

        val letterRows = idioms.map {
            LevelIdiomRecord().apply {
                idiomId = it.id
                levelId = it.levelId
                base = it.base
                missingWord = it.missingWord
                meaning = it.meaning
            }
        }
        blockBreakerDao.insertIdioms(letterRows)

        // One LevelRecord per distinct levelId, in first-appearance order.
        val levels = idioms.map { it.levelId }.distinct().map {
            LevelRecord().apply {
                levelId = it
            }
        }
        blockBreakerDao.insertLevels(levels)

    }
}
