/*
 * Builds IdiomItem lists from IdiomDao3 queries and converts each row with toIdiomFromLearnRecord.
 * The id, random and search lookups convert rows without exercise data. The pending, failed, tag
 * and single-item lookups first fetch each idiom's tags from the exercise DAO and pass them into
 * the conversion. The tag-fetching methods make one exercise DAO call per idiom, so their cost
 * grows with the number of rows returned.
 */
package com.jalnenex.idioms.data.repositories

import com.jalnenex.idioms.database.dao.ExerciseDao
import com.jalnenex.idioms.database.dao.IdiomDao3
import app.courses.model.IdiomItem
import storage.dao.TaskDao

class IdiomCoursesIdiomRepository(
    private val idiomsCourseDao: IdiomDao3,
    private val exerciseDao: ExerciseDao
) : CommonIdiomRepository(idiomsCourseDao), TaskDao {

    override suspend fun findByIds(ids: List<String>): List<IdiomItem> {
        return idiomsCourseDao.getIdiomsByIds(ids).map { it.toIdiomFromLearnRecord() }
    }

    override suspend fun getActive(): List<IdiomItem> {
        val allIdioms = idiomsCourseDao.getRandomIdioms()
        return allIdioms.map {
            it.toIdiomFromLearnRecord()
        }
    }

    /**
     * Pending items come from all idiom summaries, each enriched with its exercise tags.
     */
    override suspend fun getPending(): List<IdiomItem> {
        val allFavoriteIdioms = idiomsCourseDao.getAllIdiomSummaries()
        // Learn records are collected for every idiom before the conversion
        return allFavoriteIdioms.map {
            // A null from getTags becomes an empty list, so the conversion always receives a list.
            val learnRecord = exerciseDao.getTags(idiomId = it.idiom.id) ?: emptyList()
            it to learnRecord
        }.map { (idiom, learnRecord) ->
            idiom.toIdiomFromLearnRecord(
                learnRecord
            )
        }
    }

    /**
     * Failed items come from the favourite idioms query and use the same per-idiom tag lookup as
     * the pending items.
     */
    override suspend fun getFailed(): List<IdiomItem> {
        val allMyIdioms = idiomsCourseDao.getFavouriteIdioms()
        return allMyIdioms.map {
            val learnRecord = exerciseDao.getTags(idiomId = it.idiom.id) ?: emptyList()
            it to learnRecord
        }.map { (idiom, learnRecord) ->
            idiom.toIdiomFromLearnRecord(learnRecord)
        }
    }

    override suspend fun findByTag(lessonId: String): List<IdiomItem> {
        val idiomsWithCategory = idiomsCourseDao.getIdiomsByCategory(lessonId)
        return idiomsWithCategory.map { idiom ->
            val tags = exerciseDao.getTags(idiomId = idiom.idiom.id) ?: emptyList()
            idiom.toIdiomFromLearnRecord(tags)
        }
    }

    override suspend fun findByType(courseId: String): List<IdiomItem> {
        return idiomsCourseDao.searchIdioms(courseId).map { it.toIdiomFromLearnRecord() }
    }

    /**
     * Tags are fetched with the same id used for the idiom lookup, then passed as the exercise
     * data for the conversion.
     */
    override suspend fun findFirst(id: String): IdiomItem {
        val tags = exerciseDao.getTags(idiomId = id) ?: emptyList()
        val idiom = idiomsCourseDao.getIdiomById(id)
        return idiom.toIdiomFromLearnRecord(exerciseWithVariants = tags)
    }
}
