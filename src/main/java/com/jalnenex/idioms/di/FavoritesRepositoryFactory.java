/*
 * Builds a LessonRepository from ServiceModule.provideGameStatsRepository, given an
 * IdiomRepository and the PuzzleIdiomDao that PuzzleIdiomDaoFactory creates, and returns it
 * through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.dao.games.PuzzleIdiomDao;

import data.repository.LessonRepository;
import idioms.IdiomRepository;

public final class FavoritesRepositoryFactory implements e9.a_2 {

    public static LessonRepository provideFavoritesRepository(ServiceModule serviceModule, IdiomRepository idiomRepository, PuzzleIdiomDao puzzleIdiomDao) {
        return b9.e_2.d(serviceModule.provideGameStatsRepository(idiomRepository, puzzleIdiomDao));
    }
}
