/*
 * Returns the ContentDao that DatabaseModule.provideIdiomsBookmarkDao derives from an
 * IdiomsDatabase, as built by IdiomsDatabaseFactory, and passes it through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.ContentDao;

public final class ContentDaoFactory implements e9.a_2 {

    public static ContentDao provideContentDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return b9.e_2.d(databaseModule.provideIdiomsBookmarkDao(aPPdatabase));
    }
}
