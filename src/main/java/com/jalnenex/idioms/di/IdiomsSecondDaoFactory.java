/*
 * Obtains a FavoriteIdiomDao from DatabaseModule.provideIdiomsFavoriteDao for an IdiomsDatabase
 * and returns it through b9.e_2.d with no further handling.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.FavoriteIdiomDao;

public final class IdiomsSecondDaoFactory implements e9.a_2 {

    public static FavoriteIdiomDao provideIdiomsSecondDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return b9.e_2.d(databaseModule.provideIdiomsFavoriteDao(aPPdatabase));
    }
}
