/*
 * Serves puzzle levels and their idioms from the puzzle DAO, converting between stored rows and
 * shared game items. getAll works out each level's status from its stored time, getPage returns
 * one level's idioms, and save records a time. clear fills the idiom table from the idioms data
 * source; getAll and getPage only read what the DAO already holds.
 */
package com.jalnenex.idioms.data.repositories

import com.torbeno.idioms.games_data.data.entity.CommonGameIdiomPojo
import com.jalnenex.idioms.database.dao.games.PuzzleIdiomDao
import com.jalnenex.idioms.games_common.domain.entity.CommonGameIdiomItem
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import com.jalnenex.idioms.games_common.domain.entity.LevelItemAccomplished
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus
import idioms.IdiomRepository
import extensions.noValue
import app.config.AppConfig
import app.config.ScoreConfig
import data.repository.LessonRepository

class IdiomsPuzzleRepository(
    private val gamesDataSource: IdiomRepository,
    private val puzzleDao: PuzzleIdiomDao
) : LessonRepository {

    /**
     * Copies id, text, meaning and level one to one from a stored row into a game item.
     */
    private fun AppConfig.toLevelIdiom(): CommonGameIdiomItem {
        return CommonGameIdiomItem(
            id = idiomId,
            idiom = idiom,
            meaning = meaning,
            levelId = levelId
        )
    }

    /**
     * Reverse of toLevelIdiom: builds a new row for insertion, with the pojo's id stored as
     * idiomId.
     */
    private fun CommonGameIdiomPojo.toPuzzleRow(): AppConfig {
        return AppConfig().apply {
            idiomId = this@toPuzzleRow.id
            idiom = this@toPuzzleRow.idiom
            levelId = this@toPuzzleRow.levelId
            meaning = this@toPuzzleRow.meaning
        }
    }

    override suspend fun getAll(): List<LevelItem> {
        val levelViews = puzzleDao.getLevelViews()
        // This is -1 when no level has a time, so index 0 becomes OPEN and every other level
        // LOCKED.
        val lastPassedIndex = levelViews.indexOfLast { it.timeSpent != null }
        return levelViews.mapIndexed { index, levelView ->
            val status = when {
                // Only the level right after the last timed one is OPEN. For example, times [10,
                // 20, null, null] give PASSED, PASSED, OPEN, LOCKED. An earlier level with a null
                // time still counts as PASSED.
                index == lastPassedIndex + 1 -> LevelStatus.OPEN
                index <= lastPassedIndex -> LevelStatus.PASSED
                else -> LevelStatus.LOCKED
            }

            LevelItemAccomplished(
                levelView.level.levelId,
                status,
                levelView.idiomCount,
                levelView.timeSpent ?: Int.noValue()
            )
        }
    }

    override suspend fun getPage(levelId: Int): List<CommonGameIdiomItem> {
        return puzzleDao.getIdiomsByLevel(levelId).map { it.toLevelIdiom() }
    }

    override suspend fun save(levelId: Int, timeSpent: Int, mistakes: Int) {
        puzzleDao.insertResult(
            ScoreConfig().apply {
                this.levelId = levelId
                this.time = timeSpent
            }
        )
    }

    override suspend fun clear() {
        // Inserts the converted rows from loadPuzzleIdioms; nothing is deleted here.
        puzzleDao.insertIdioms(
            gamesDataSource.loadPuzzleIdioms().map { it.toPuzzleRow() }
        )
    }
}
