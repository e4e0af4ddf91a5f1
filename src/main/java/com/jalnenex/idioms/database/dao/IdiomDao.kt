package com.jalnenex.idioms.database.dao

/**
 * Bulk insert and delete over lists of one entity type. Both suspend.
 */
interface IdiomDao<T> {

    suspend fun insert(entries: List<T>)

    suspend fun delete(entries: List<T>)
}
