package com.jalnenex.idioms.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalnenex.idioms.database.dao.app.AppSessionDao

/**
 * Changing AppSessionDbo's columns needs a version bump and a migration.
 */
@Database(entities = [AppSessionDbo::class], version = 1)
abstract class AppDatabase: RoomDatabase() {

    companion object {
        const val DB_NAME = "app_db"
    }

    abstract fun appDao(): AppSessionDao
}
