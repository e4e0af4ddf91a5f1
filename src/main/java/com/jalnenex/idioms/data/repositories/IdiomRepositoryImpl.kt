/*
 * Adapts the game types returned by IdiomRepository into GameItem domain objects for the
 * CategoryRepository interface.
 */
package com.jalnenex.idioms.data.repositories

import com.jalnenex.idioms.games_common.domain.entity.GameItem
import games.GameType
import data.repository.CategoryRepository
import idioms.IdiomRepository

class IdiomRepositoryImpl(
    private val dataSource: IdiomRepository
): CategoryRepository {

    override suspend fun getById(id: Int): GameItem {
        // Loads the whole list on every call and returns the first item with a matching id; first
        // throws NoSuchElementException when none matches.
        return dataSource.getGameTypes().first{ it.id == id }.toDomain()
    }

    override suspend fun getAll(): List<GameItem> {
        return dataSource.getGameTypes().map { it.toDomain() }
    }

    /**
     * Copies each field one to one, with no lookup or conversion.
     */
    private fun GameType.toDomain(): GameItem {
        return GameItem(
            id = this.id,
            key = this.key,
            titleRes = this.titleRes,
            descriptionRes = this.descriptionRes,
            iconRes = this.iconRes,
            animationPath = this.animationPath,
            color = this.color
        )
    }
}
