/*
 * Clears the stored level data of all four game repositories, one after another, taking no input
 * and returning nothing.
 */
package com.jalnenex.idioms.games_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import data.repository.ExerciseRepository
import data.repository.IdiomRepository
import data.repository.LessonRepository
import data.repository.ReviewRepository
import javax.inject.Inject

class LoadGameIdiomsUseCase @Inject constructor(
    private val blockBreakerRepository: IdiomRepository,
    private val hiddenGemRepository: ExerciseRepository,
    private val quizRepository: ReviewRepository,
    private val puzzleRepository: LessonRepository
) : UseCase<Unit, Unit>() {
    /**
     * The clears run in sequence inside one suspend call; if one throws, the repositories after it
     * are left uncleared.
     */
    override suspend fun execute(params: Unit) {
        blockBreakerRepository.clear()
        hiddenGemRepository.clear()
        quizRepository.clear()
        puzzleRepository.clear()
    }
}
