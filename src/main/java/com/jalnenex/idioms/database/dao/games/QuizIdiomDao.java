package com.jalnenex.idioms.database.dao.games;

import app.quiz.QuizConfig;
import app.quiz.QuizLevelView;
import app.quiz.QuizProgressConfig;
import app.quiz.QuizScoreConfig;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Quiz-game data access. Adds getAllIdioms to read every quiz idiom regardless of level.
 */
public interface QuizIdiomDao extends GameDao<QuizConfig, QuizProgressConfig, QuizScoreConfig> {
    Object getLevelViews(Continuation<? super List<QuizLevelView>> continuation);

    Object getIdiomsByLevel(int levelId, Continuation<? super List<QuizConfig>> continuation);

    Object getAllIdioms(Continuation<? super List<QuizConfig>> continuation);
}
