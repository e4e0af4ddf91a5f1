package com.jalnenex.idioms.data.repositories

import com.jalnenex.idioms.database.dao.ExerciseDao
import com.jalnenex.idioms.database.dao.IdiomsCourseDao
import app.courses.model.IdiomItem
import storage.dao.TaskDao

class IdiomCoursesIdiomRepository(
    private val idiomsCourseDao: IdiomsCourseDao,
    private val exerciseDao: ExerciseDao
) : CommonIdiomRepository(idiomsCourseDao), TaskDao {

    override suspend fun getIdioms(list: List<String>): List<IdiomItem> {
        return idiomsCourseDao.getIdiomsByIds(list).map { it.toCourseIdiomItem() }
    }

    /**
     * Order follows getRandomIdioms; no learn records are attached here, unlike the summary-based
     * queries.
     */
    override suspend fun getIdioms(): List<IdiomItem> {
        val allIdioms = idiomsCourseDao.getRandomIdioms()
        return allIdioms.map {
            it.toCourseIdiomItem()
        }
    }

    override suspend fun getMyFavoriteIdioms(): List<IdiomItem> {
        val allFavoriteIdioms = idiomsCourseDao.getAllIdiomSummaries()
        // Learn records are collected for every idiom before the conversion
        return allFavoriteIdioms.map {
            // An idiom with no learn record gets an empty tag list, so it is kept, not dropped.
            val learnRecord = exerciseDao.getTags(idiomId = it.idiom.id) ?: emptyList()
            it to learnRecord
        }.map { (idiom, learnRecord) ->
            idiom.toIdiomFromLearnRecord(
                learnRecord
            )
        }
    }

    override suspend fun getMyIdioms(): List<IdiomItem> {
        val allMyIdioms = idiomsCourseDao.getFavouriteIdioms()
        return allMyIdioms.map {
            val learnRecord = exerciseDao.getTags(idiomId = it.idiom.id) ?: emptyList()
            it to learnRecord
        }.map { (idiom, learnRecord) ->
            idiom.toIdiomFromLearnRecord(learnRecord)
        }
    }

    /**
     * Same empty-tag default as above, but lookup and conversion happen in a single map pass.
     */
    override suspend fun getLessonIdioms(tag: String): List<IdiomItem> {
        val idiomsWithCategory = idiomsCourseDao.getIdiomsByCategory(tag)
        return idiomsWithCategory.map { idiom ->
            val tags = exerciseDao.getTags(idiomId = idiom.idiom.id) ?: emptyList()
            idiom.toIdiomFromLearnRecord(tags)
        }
    }

    override suspend fun getCourseIdioms(type: String): List<IdiomItem> {
        return idiomsCourseDao.searchIdioms(type).map { it.toCourseIdiomItem() }
    }

    /**
     * Tags are read before the idiom and default to an empty list when none are stored.
     */
    override suspend fun getIdiom(id: String): IdiomItem {
        val tags = exerciseDao.getTags(idiomId = id) ?: emptyList()
        val idiom = idiomsCourseDao.getIdiomById(idiomId = id)
        return idiom.toIdiomFromLearnRecord(tags = tags)
    }
}
