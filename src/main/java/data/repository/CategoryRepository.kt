/*
 * Exposes the mini-game items, either all at once or one by id.
 */
package data.repository

import com.jalnenex.idioms.games_common.domain.entity.GameItem

/**
 * The mini-games.
 */
interface CategoryRepository {
    suspend fun getAll(): List<GameItem>

    suspend fun getById(id: Int): GameItem
}
