/*
 * Returns the idioms for a source. COURSE looks them up with TaskDao.findByTag on parentId.
 * JOURNEY uses SyncDao.findByName on parentId. COMBO ignores parentId and merges every SyncDao
 * entry with TaskDao's active idioms, keeping one item per id.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import javax.inject.Inject

import app.courses.model.IdiomItem
import app.courses.model.CourseType
import com.jalnenex.idioms.common.domain.usecase.UseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import storage.dao.SyncDao
import storage.dao.TaskDao

class GetIdiomsUseCase2 @Inject constructor(
    private val idiomRepository: TaskDao,
    private val journeyRepository: SyncDao,
) : UseCase<GetIdiomsUseCase2.Params, List<IdiomItem>>() {

    data class Params(
        val idiomSource: CourseType,
        val parentId: String,
    )

    override suspend fun execute(input: Params): List<IdiomItem> =
        when (input.idiomSource) {
            CourseType.COURSE -> idiomRepository.findByTag(input.parentId)
            CourseType.JOURNEY -> journeyRepository.findByName(input.parentId)
            CourseType.COMBO -> getComboIdioms()
        }

    /**
     * COMBO takes no parentId, so the result is the same for every parent.
     */
    private suspend fun getComboIdioms(): List<IdiomItem> = coroutineScope {
        // Both queries run at once inside coroutineScope; if either fails, the other is cancelled
        // and the exception reaches the caller.
        val results = awaitAll(
            async { journeyRepository.getAllEntries() },
            async { idiomRepository.getActive() },
        )
        // Journey entries come first and distinctBy keeps the first item per id, so [a, b] and [b,
        // c] give [a, b, c], with b taken from SyncDao.
        results.flatten().distinctBy { it.id }
    }

}
