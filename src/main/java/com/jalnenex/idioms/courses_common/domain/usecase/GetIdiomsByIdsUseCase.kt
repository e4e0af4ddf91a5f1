/*
 * Loads idiom items for a list of IDs from the store chosen by the learning mode: the task DAO for
 * courses, the sync DAO for journeys, or both for combos. Only the combo path merges, deduplicates
 * and resolves storage paths.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import app.courses.model.IdiomItem
import app.courses.model.CourseType as LearningMode
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import com.jalnenex.idioms.courses_common.utils.createIdiomPresentationModel as resolvePaths
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import storage.dao.SyncDao
import storage.dao.TaskDao

class GetIdiomsByIdsUseCase @Inject constructor(
    private val idiomRepository: TaskDao,
    private val journeyRepository: SyncDao,
    private val pathProvider: StoragePaths,
) : UseCase<GetIdiomsByIdsUseCase.Params, List<IdiomItem>>() {

    data class Params(
        val idiomSource: LearningMode,
        val idiomIds: List<String>,
    )

    override suspend fun execute(input: Params): List<IdiomItem> =
        when (input.idiomSource) {
            LearningMode.COURSE -> idiomRepository.findByIds(input.idiomIds)
            LearningMode.JOURNEY -> journeyRepository.findByIdList(input.idiomIds)
            LearningMode.COMBO -> getComboIdioms(input.idiomIds)
        }

    /**
     * Both lookups run concurrently inside coroutineScope, so a failure in either cancels the
     * other and is rethrown here.
     */
    private suspend fun getComboIdioms(ids: List<String>): List<IdiomItem> = coroutineScope {
        val results = awaitAll(
            async { journeyRepository.findByIdList(ids) },
            async { idiomRepository.findByIds(ids) },
        )
        // Journey items come first, so distinctBy keeps the journey copy when both stores return
        // an ID; A and B found in both yield two items.
        results.flatten()
            .distinctBy { it.id }
            .map { it.resolvePaths(pathProvider) }
    }

}
