/*
 * Looks up a single game item by its numeric id through the category repository, with the id
 * wrapped in a small Params class.
 */
package com.jalnenex.idioms.games_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import data.repository.CategoryRepository
import com.jalnenex.idioms.games_common.domain.entity.GameItem
import javax.inject.Inject

class GetGameUseCase @Inject constructor(
    private val repository: CategoryRepository
) : UseCase<GetGameUseCase.Params, GameItem>() {

    override suspend fun execute(params: Params): GameItem = repository.getById(params.gameId)

    data class Params(val gameId: Int)

    /**
     * GetGameParams(3) gives the same value as Params(3), so either spelling can be passed to
     * execute.
     */
    companion object {
        /** The name some callers build Params by. */
        fun GetGameParams(gameId: Int) = Params(gameId)
    }

}
