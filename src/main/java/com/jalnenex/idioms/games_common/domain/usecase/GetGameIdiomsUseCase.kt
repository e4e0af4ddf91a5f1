/*
 * Picks one of four repositories by the game id in the params and returns that repository's full
 * list of level items, so each game keeps its levels in a separate store.
 */
package com.jalnenex.idioms.games_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import data.repository.ExerciseRepository
import data.repository.IdiomRepository
import data.repository.LessonRepository
import data.repository.ReviewRepository
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import javax.inject.Inject

class GetGameIdiomsUseCase @Inject constructor(
    private val blockBreakerRepository: IdiomRepository,
    private val hiddenGemRepository: ExerciseRepository,
    private val quizRepository: ReviewRepository,
    private val puzzleRepository: LessonRepository
) : UseCase<GameParams, List<LevelItem>>() {
    override suspend fun execute(params: GameParams): List<LevelItem> {
        // Game ids: 1 block breaker, 2 hidden gem, 3 quiz, 4 word puzzle
        return when (params.gameId) {
            1 -> blockBreakerRepository.getAll()
            2 -> hiddenGemRepository.getAll()
            3 -> quizRepository.getAll()
            4 -> puzzleRepository.getAll()
            else -> throw IllegalArgumentException("Wrong game id")
        }
    }
}
