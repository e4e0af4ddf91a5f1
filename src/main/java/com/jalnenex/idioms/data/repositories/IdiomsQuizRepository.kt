/*
 * Serves quiz levels and their idioms from the quiz DAO, converting between stored rows and shared
 * game items. getAll works out each level's status from its stored mistake count, getPage returns
 * one level's idioms and getItems returns the idioms of every level. save records both time and
 * mistakes, and clear fills the idiom table from the idioms data source.
 */
package com.jalnenex.idioms.data.repositories

import com.torbeno.idioms.games_data.data.entity.CommonGameIdiomPojo
import com.jalnenex.idioms.database.dao.games.QuizIdiomDao
import com.jalnenex.idioms.games_common.domain.entity.CommonGameIdiomItem
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import com.jalnenex.idioms.games_common.domain.entity.LevelItemMistakes
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus
import idioms.IdiomRepository
import extensions.noValue
import app.quiz.QuizConfig
import app.quiz.QuizScoreConfig
import data.repository.ReviewRepository

class IdiomsQuizRepository(
    private val gamesDataSource: IdiomRepository,
    private val quizDao: QuizIdiomDao
) : ReviewRepository {

    /**
     * Copies id, text, meaning and level one to one from a stored quiz row into a game item.
     */
    private fun QuizConfig.toLevelIdiom(): CommonGameIdiomItem {
        return CommonGameIdiomItem(
            id = idiomId,
            idiom = idiom,
            meaning = meaning,
            levelId = levelId
        )
    }

    /**
     * Reverse of toLevelIdiom: builds a new quiz row for insertion, with the pojo's id stored as
     * idiomId.
     */
    private fun CommonGameIdiomPojo.toQuizRow(): QuizConfig {
        return QuizConfig().apply {
            idiomId = this@toQuizRow.id
            idiom = this@toQuizRow.idiom
            levelId = this@toQuizRow.levelId
            meaning = this@toQuizRow.meaning
        }
    }

    override suspend fun getAll(): List<LevelItem> {
        val levelViews = quizDao.getLevelViews()
        // A level counts as played when its mistake count is non-null, so a result with 0 mistakes
        // still passes it. The value is -1 when nothing has been played, which leaves only index 0
        // OPEN.
        val lastPassedIndex = levelViews.indexOfLast { it.mistakes != null }
        return levelViews.mapIndexed { index, levelView ->
            val status = when {
                // For example, mistakes [0, 3, null, null] give PASSED, PASSED, OPEN, LOCKED. A
                // gap with a null count before the last played level is still PASSED.
                index == lastPassedIndex + 1 -> LevelStatus.OPEN
                index <= lastPassedIndex -> LevelStatus.PASSED
                else -> LevelStatus.LOCKED
            }

            // Mistakes and time each fall back to Int.noValue() on their own, so one may be set
            // while the other is not.
            LevelItemMistakes(
                levelView.level.levelId,
                status,
                levelView.idiomCount,
                levelView.mistakes ?: Int.noValue(),
                levelView.timeSpent ?: Int.noValue()
            )
        }
    }

    override suspend fun getPage(levelId: Int): List<CommonGameIdiomItem> {
        return quizDao.getIdiomsByLevel(levelId).map { it.toLevelIdiom() }
    }

    override suspend fun save(levelId: Int, timeSpent: Int, mistakes: Int) {
        quizDao.insertResult(
            QuizScoreConfig().apply {
                this.levelId = levelId
                this.time = timeSpent
                // Quiz results keep the mistake count, and getAll reads that count to decide pass
                // status.
                this.mistakes = mistakes
            }
        )
    }

    override suspend fun clear() {
        // Inserts the converted rows from loadQuizIdioms; nothing is deleted here.
        quizDao.insertIdioms(
            gamesDataSource.loadQuizIdioms().map { it.toQuizRow() }
        )
    }

    override suspend fun getItems(): List<CommonGameIdiomItem> {
        // Unlike getPage, this reads every stored quiz idiom without filtering by level.
        return quizDao.getAllIdioms().map { it.toLevelIdiom() }
    }
}
