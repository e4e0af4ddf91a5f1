/*
 * Returns every game item held by the category repository, passing the call straight through with
 * no filtering or ordering of its own.
 */
package com.jalnenex.idioms.games_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import data.repository.CategoryRepository
import com.jalnenex.idioms.games_common.domain.entity.GameItem
import javax.inject.Inject

class GetAllGamesUseCase @Inject constructor(
    private val repository: CategoryRepository
) : UseCase<Unit, List<GameItem>>() {

    override suspend fun execute(params: Unit): List<GameItem> = repository.getAll()

}
