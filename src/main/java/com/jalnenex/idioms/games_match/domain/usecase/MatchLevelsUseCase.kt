package com.jalnenex.idioms.games_match.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.games_common.domain.entity.BlockBreakerIdiomItem
import loop.control.FinishParams
import data.repository.IdiomRepository

class MatchLevelsUseCase(private val repository: IdiomRepository) :
    UseCase<FinishParams, List<BlockBreakerIdiomItem>>() {

    /**
     * Only gameId is read from the params, so every level of the game is returned.
     */
    override suspend fun execute(params: FinishParams) =
        repository.getLevels(params.gameId)
}
