package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.dao.games.PuzzleIdiomDao;

import data.repository.LessonRepository;
import idioms.IdiomRepository;

public final class FavoritesRepositoryFactory {

    /**
     * Returns a LessonRepository, which ServiceModule.provideGameStatsRepository builds from
     * IdiomRepository and PuzzleIdiomDao.
     */
    public static LessonRepository provideFavoritesRepository(ServiceModule serviceModule, IdiomRepository idiomRepository, PuzzleIdiomDao puzzleIdiomDao) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideGameStatsRepository(idiomRepository, puzzleIdiomDao));
    }
}
