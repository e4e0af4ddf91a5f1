package data.repository

import com.jalnenex.idioms.games_common.domain.entity.LevelItem

/**
 * Levels, idioms and results of one mini-game, typed by its idiom item T.
 */
interface ContentRepository<T> {
    /** Loads the game's idioms from the bundled assets into the database. */
    suspend fun clear()

    /** The levels with their status (OPEN/PASSED/LOCKED) and best result. */
    suspend fun getAll(): List<LevelItem>

    /** The idioms of one level. */
    suspend fun getPage(levelId: Int): List<T>

    /** Stores a level result (the better one is kept). */
    suspend fun save(levelId: Int, time: Int, mistakes: Int)
}
