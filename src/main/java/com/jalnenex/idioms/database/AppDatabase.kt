/*
 * Room database with a single table, AppOpenSession, whose date-typed columns are converted by
 * DateFormatter; appDao() is the only way into it.
 */
package com.jalnenex.idioms.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.jalnenex.idioms.database.dao.app.AppSessionDao
import converters.DateFormatter
import sessions.AppOpenSession

/**
 * Changing AppOpenSession's columns needs a version bump and a migration.
 */
@Database(entities = [AppOpenSession::class], version = 1)
@TypeConverters(DateFormatter::class)
abstract class AppDatabase: RoomDatabase() {

    companion object {
        /**
         * File name for the SQLite database, passed to Room.databaseBuilder in DatabaseModule.
         */
        const val DB_NAME = "app_db"
    }

    abstract fun appDao(): AppSessionDao
}
