package storage.dao

interface Flushable {
    /**
     * Shared by SettingsDao and SyncDao: fills the database from the bundled assets and the
     * content server.
     */
    suspend fun flush()
}
