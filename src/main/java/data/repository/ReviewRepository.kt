package data.repository

import com.jalnenex.idioms.games_common.domain.entity.CommonGameIdiomItem

/**
 * Quiz (millionaire) game: all ContentRepository operations, with CommonGameIdiomItem as the item
 * type, plus every idiom of every level.
 */
interface ReviewRepository : ContentRepository<CommonGameIdiomItem> {
    suspend fun getItems(): List<CommonGameIdiomItem>
}
