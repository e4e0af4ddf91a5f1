package com.jalnenex.idioms.games.gem.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.games_common.domain.entity.HiddenGemIdiomItem
import data.repository.ExerciseRepository as HiddenGemRepository
import javax.inject.Inject
import loop.control.FinishParams

class HiddenGemUseCase @Inject constructor(
    private val hiddenGemRepository: HiddenGemRepository
) : UseCase<FinishParams, List<HiddenGemIdiomItem>>() {
    /**
     * Only the levelId field of FinishParams is read; the repository's list is returned unchanged.
     */
    override suspend fun execute(input: FinishParams): List<HiddenGemIdiomItem> {
        return hiddenGemRepository.getPage(input.levelId)
    }
}
