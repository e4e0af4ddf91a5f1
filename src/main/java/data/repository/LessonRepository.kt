package data.repository

import com.jalnenex.idioms.games_common.domain.entity.CommonGameIdiomItem

/**
 * Puzzle game: all ContentRepository operations, with CommonGameIdiomItem as the item type.
 */
interface LessonRepository : ContentRepository<CommonGameIdiomItem>
