/*
 * Returns the HiddenGemDao that DatabaseModule.provideGamesResultDao derives from a GamesDatabase;
 * ProgressDataFactory uses this DAO to build an ExerciseRepository.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.GamesDatabase;
import com.jalnenex.idioms.database.dao.games.HiddenGemDao;

public final class HiddenGemDaoFactory implements e9.a_2 {

    public static HiddenGemDao provideHiddenGemDao(DatabaseModule databaseModule, GamesDatabase aPPdatabase) {
        return b9.e_2.d(databaseModule.provideGamesResultDao(aPPdatabase));
    }
}
