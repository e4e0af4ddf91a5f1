package com.jalnenex.idioms.database.dao.games

/**
 * insertResult blocks the caller, while insertIdioms and insertLevels suspend.
 */
interface GameDao<I, L, R> {
    suspend fun insertIdioms(idioms: List<I>)

    fun insertResult(result: R)

    suspend fun insertLevels(items: List<L>)
}
