/*
 * Collects idioms to repeat from both the course and journey stores: pending items for FAVORITE,
 * failed items for MY_IDIOMS. It then merges the two lists and drops repeated ids.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import app.courses.model.IdiomItem
import repeat.RepeatContentType
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import storage.dao.TaskDao as CourseDao
import storage.dao.SyncDao

class GetRepeatIdiomsUseCase @Inject constructor(
    private val courseRepository: CourseDao,
    private val journeyRepository: SyncDao
) : UseCase<GetRepeatIdiomsUseCase.Params, List<IdiomItem>>() {

    override suspend fun execute(params: Params): List<IdiomItem> {
        // Declared without a value and assigned once in each branch; the when must cover every
        // enum type, or the read below will not compile.
        val idioms: Pair<List<IdiomItem>, List<IdiomItem>>
        when (params.repeatContentType) {
            RepeatContentType.FAVORITE -> {
                idioms = courseRepository.getPending() to journeyRepository.getPending()
            }
            RepeatContentType.MY_IDIOMS -> {
                idioms = courseRepository.getFailed() to journeyRepository.getFailed()
            }
        }

        // Course results come first, so when both stores hold the same id, distinctBy keeps the
        // course item.
        return (idioms.first + idioms.second).distinctBy { it.id }
    }

    data class Params(
        val repeatContentType: RepeatContentType,
        val maxCount: Int
    )
}
