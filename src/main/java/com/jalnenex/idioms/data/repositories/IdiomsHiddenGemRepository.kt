/*
 * Backs the hidden-gem exercise with HiddenGemDao. clear seeds idioms and levels from
 * IdiomRepository once. getAll derives each level's status from stored results, getPage returns
 * one level's idioms, and save records a result per level. getAll and getPage read only from
 * HiddenGemDao, so they see what clear has seeded.
 */
package com.jalnenex.idioms.data.repositories

import com.jalnenex.idioms.database.dao.games.HiddenGemDao
import com.jalnenex.idioms.games_common.domain.entity.HiddenGemIdiomItem
import com.jalnenex.idioms.games_common.domain.entity.LevelItemHints
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus
import com.torbeno.idioms.games_data.data.entity.GemIdiomPojo
import data.repository.ExerciseRepository
import extensions.noValue
import idioms.IdiomRepository
import hiddengem.GemIdiomRecord
import hiddengem.GemLevelPayload
import hiddengem.GemProgress

class IdiomsHiddenGemRepository(private val dataSource: IdiomRepository, private val gemDao: HiddenGemDao) :
    ExerciseRepository {

    // The level after the last one with a result is open, earlier ones are passed, the rest locked.
    override suspend fun getAll(): List<LevelItemHints> = gemDao.getLevelViews().let { pojos ->
        val lastPassedId = pojos.indexOfLast { it.hints != null }
        // indexOfLast gives -1 when no level has hints, so index 0 is OPEN and the rest LOCKED.
        // With hints at indices 0 and 2, lastPassedId is 2, giving PASSED, PASSED, PASSED, OPEN.
        // Missing hints or time become Int.noValue().
        pojos.mapIndexed { index, it ->
            LevelItemHints(
                it.level.levelId,
                when {
                    index == lastPassedId + 1 -> LevelStatus.OPEN
                    index <= lastPassedId -> LevelStatus.PASSED
                    else -> LevelStatus.LOCKED
                },
                it.idiomCount,
                it.hints ?: Int.noValue(),
                it.time ?: Int.noValue()
            )
        }
    }
    override suspend fun getPage(levelId: Int): List<HiddenGemIdiomItem> =
        gemDao.getIdiomsByLevel(levelId).map { it.toDomainGem() }

    // Stores the result only if there is none yet or the stored one is worse.
    override suspend fun save(levelId: Int, seconds: Int, mistakes: Int) {
        val result = gemDao.getLevelResult(levelId)
        // Either a lower time or fewer mistakes is enough. A stored 60 s with 2 hints against a
        // new 50 s with 5 mistakes is still written, because the time alone is lower.
        if (result == null || result.time > seconds || result.hints > mistakes) {
            gemDao.insertResult(
                GemProgress().also {
                    it.levelId = levelId
                    it.hints = mistakes
                    it.time = seconds
                }
            )
        }
    }

    override suspend fun clear() {
        // Seeding runs only while the idiom table is empty, so calls after the first seeding
        // return at once. This method adds rows and never removes them.
        if (gemDao.getAllIdioms().isNotEmpty()) return
        val pojos = dataSource.loadGemIdioms()
        gemDao.insertIdioms(pojos.map { it.toGemRecord() })
        // One level row is created per distinct level id among the idioms, e.g. idioms in levels
        // 1, 1, 2 yield levels 1 and 2.
        gemDao.insertLevels(
            pojos.map { it.levelId }
                .distinct()
                .map {
                    GemLevelPayload().also { l ->
                        l.levelId = it
                    }
                }
        )
    }

    private fun GemIdiomRecord.toDomainGem(): HiddenGemIdiomItem {
        return HiddenGemIdiomItem(idiomId, levelId, idiom, missedWord, meaning)
    }

    private fun GemIdiomPojo.toGemRecord(): GemIdiomRecord {
        return GemIdiomRecord().apply {
            // this@toGemRecord is required because inside apply the record's own properties, such
            // as idiom and levelId, share names with the pojo's. Here description maps to meaning
            // and missingWord maps to missedWord.
            idiomId = this@toGemRecord.id;idiom = this@toGemRecord.idiom;meaning = this@toGemRecord.description;missedWord = this@toGemRecord.missingWord;levelId = this@toGemRecord.levelId
        }
    }
}
