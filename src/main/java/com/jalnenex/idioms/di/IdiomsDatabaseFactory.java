/*
 * Creates the IdiomsDatabase with DatabaseModule.provideIdiomsDatabase from a Context and returns
 * it through b9.e_2.d to the DAO factories that take an IdiomsDatabase.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import com.jalnenex.idioms.database.IdiomsDatabase;

public final class IdiomsDatabaseFactory implements e9.a_2 {

    public static IdiomsDatabase provideIdiomsDatabase(DatabaseModule databaseModule, Context context) {
        return b9.e_2.d(databaseModule.provideIdiomsDatabase(context));
    }
}
