package com.jalnenex.idioms.learnmechcommon.domain.usecase

import app.content.CourseItem
import app.courses.model.LearningMode
import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SyncDao
import storage.dao.TaskDao
import java.util.Date

class UpdateIdiomsCorrectAnswersUseCase(
    private val idiomsRepository: TaskDao,
    private val journeyRepository: SyncDao
) : UseCase<UpdateIdiomsCorrectAnswersUseCase.UpdateIdiomsCorrectAnswersParams, Unit>() {

    override suspend fun execute(params: UpdateIdiomsCorrectAnswersParams) {
        // All updates in one call share this timestamp.
        val now = Date()
        params.results
            .mapValues {
                // Only enabled items are counted. A key with none still gets a call, with 0.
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

                    // COMBO writes to idiomsRepository, the same as COURSE. Any other mode writes
                    // nothing.
                    LearningMode.COMBO -> {
                        idiomsRepository.purgeBefore(it.key, now, it.value)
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
