package com.jalnenex.idioms.games.gem.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.games_common.domain.entity.HiddenGemIdiomItem
import hiddengem.HiddenGemRepository
import loop.control.FinishParams

class HiddenGemUseCase(
    private val hiddenGemRepository: HiddenGemRepository
) : UseCase<FinishParams, List<HiddenGemIdiomItem>>() {

    /**
     * Only the page field of FinishParams is read; the repository's list is returned unchanged.
     */
    override suspend fun execute(input: FinishParams): List<HiddenGemIdiomItem> {
        return hiddenGemRepository.getPage(input.page)
    }
}
