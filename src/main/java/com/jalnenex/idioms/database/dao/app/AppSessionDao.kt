/*
 * Stores app-open sessions and reads them all back; both calls suspend.
 */
package com.jalnenex.idioms.database.dao.app

import sessions.AppOpenSession

interface AppSessionDao {
    suspend fun insert(session: AppOpenSession)

    suspend fun getAll(): List<AppOpenSession>
}
