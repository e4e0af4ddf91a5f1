/*
 * Abstract base for one database schema step: it records the start and end versions, and
 * subclasses implement migrate against the given SupportSQLiteDatabase.
 */
package db.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SupportSQLiteDatabase database);
}
