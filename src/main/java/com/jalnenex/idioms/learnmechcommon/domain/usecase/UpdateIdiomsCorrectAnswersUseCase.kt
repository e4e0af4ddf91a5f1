/*
 * Records correct-answer counts for idioms after a session, writing each count to the task or sync
 * table depending on the learning mode. results maps idiom ids to answered items. execute turns
 * each list into a count of its enabled items. It then calls purgeBefore with the id, one
 * timestamp shared by the whole call, and that count.
 */
package com.jalnenex.idioms.learnmechcommon.domain.usecase

import app.content.CourseItem
import app.courses.model.CourseType as LearningMode
import javax.inject.Inject
import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SyncDao
import storage.dao.TaskDao
import java.util.Date

class UpdateIdiomsCorrectAnswersUseCase @Inject constructor(
    private val idiomsRepository: TaskDao,
    private val journeyRepository: SyncDao
) : UseCase<UpdateIdiomsCorrectAnswersUseCase.UpdateIdiomsCorrectAnswersParams, Unit>() {

    override suspend fun execute(params: UpdateIdiomsCorrectAnswersParams) {
        val now = Date()
        params.results
            .mapValues {
                // Example: three items with two enabled give a count of 2 for that id.
                it.value.filter { it.enabled }.count()
            }
            .forEach {
                when (params.idiomSource) {
                    LearningMode.COURSE -> {
                        idiomsRepository.purgeBefore(it.key, now, it.value)
                    }

                    LearningMode.JOURNEY -> {
                        journeyRepository.purgeBefore(it.key, now, it.value)
                    }

                    // A revision mixes course and journey idioms: each rate goes to the table that
                    // holds the idiom (the course table when both do).
                    LearningMode.COMBO -> {
                        // If the findFirst call returns without throwing, the id goes to the task
                        // table; if it throws, the id goes to the sync table.
                        if (runCatching { idiomsRepository.findFirst(it.key) }.isSuccess) {
                        idiomsRepository.purgeBefore(it.key, now, it.value)
                        } else {
                        journeyRepository.purgeBefore(it.key, now, it.value)
                        }
                    }

                    else -> {}
                }
            }
    }

    data class UpdateIdiomsCorrectAnswersParams(
        val idiomSource: LearningMode,
        val results: Map<String, ArrayList<CourseItem>>
    ) {
        override fun toString(): String = "Params(idiomSource=$idiomSource, results=$results)"
    }
}
