package com.jalnenex.idioms.games_match.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.games_common.domain.entity.BlockBreakerIdiomItem
import loop.control.FinishParams
import data.repository.IdiomRepository
import javax.inject.Inject

class MatchLevelsUseCase @Inject constructor(private val repository: IdiomRepository) :
    UseCase<FinishParams, List<BlockBreakerIdiomItem>>() {

    /**
     * Only levelId is read from the params: the idioms of the level being played.
     */
    override suspend fun execute(params: FinishParams) =
        repository.getPage(params.levelId)
}
