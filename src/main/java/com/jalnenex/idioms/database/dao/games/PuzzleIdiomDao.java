package com.jalnenex.idioms.database.dao.games;

import app.config.AppConfig;
import app.config.ProgressConfig;
import app.config.PuzzleLevelView;
import app.config.ScoreConfig;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Puzzle-game data access. Idiom insertion and level results are inherited from GameDao; level
 * reads are declared here.
 */
public interface PuzzleIdiomDao extends GameDao<AppConfig, ProgressConfig, ScoreConfig> {
    /**
     * Returns Object because the result may arrive later through the continuation.
     */
    Object getLevelViews(Continuation<? super List<PuzzleLevelView>> continuation);

    Object getIdiomsByLevel(int levelId, Continuation<? super List<AppConfig>> continuation);
}
