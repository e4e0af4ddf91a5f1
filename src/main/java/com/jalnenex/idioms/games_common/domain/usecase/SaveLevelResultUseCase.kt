/*
 * Stores the outcome of a finished level in the repository that belongs to its game, chosen by
 * game id. Each save receives the level id, the time and one extra count: hints for game 2, the
 * mistake count for the others. Counts a caller leaves out default to Int.noValue().
 */
package com.jalnenex.idioms.games_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import data.repository.ExerciseRepository
import data.repository.IdiomRepository
import data.repository.LessonRepository
import data.repository.ReviewRepository
import extensions.noValue
import javax.inject.Inject

class SaveLevelResultUseCase @Inject constructor(
    private val blockBreakerRepository: IdiomRepository,
    private val gemGameRepository: ExerciseRepository,
    private val quizRepository: ReviewRepository,
    private val puzzleRepository: LessonRepository
) : UseCase<SaveLevelResultUseCase.Params, Unit>() {
    /**
     * An id outside 1 to 4 throws IllegalArgumentException before any repository is touched, so
     * nothing is saved.
     */
    override suspend fun execute(params: Params) {
        // Game ids: 1 block breaker, 2 hidden gem, 3 quiz, 4 word puzzle
        when (params.gameId) {
            1 -> {
                blockBreakerRepository.save(params.levelId, params.time, params.mistake)
            }
            2 -> {
                gemGameRepository.save(params.levelId, params.time, params.hints)
            }
            3 -> {
                quizRepository.save(params.levelId, params.time, params.mistake)
            }
            4 -> {
                puzzleRepository.save(params.levelId, params.time, params.mistake)
            }
            else -> throw IllegalArgumentException("Unknown gameId")
        }
    }

    /**
     * SaveLevelResultParams takes no hints argument, so hints keeps its default; for game 2 the
     * value saved comes from that default.
     */
    companion object {
        /** The name some callers build Params by. */
        fun SaveLevelResultParams(gameId: Int, levelId: Int, time: Int, mistake: Int) =
            Params(gameId, levelId, time, mistake)
    }

    data class Params(
        val gameId: Int,
        val levelId: Int,
        val time: Int,
        val mistake: Int = Int.noValue(),
        val hints: Int = Int.noValue(),
    )
}
