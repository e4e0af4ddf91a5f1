package com.jalnenex.idioms.database.dao.games;

import java.util.List;

/**
 * The lookups here block the calling thread; getLevelResult returns null when no result row
 * exists.
 */
public interface BlockBreakerDao extends GameDao<blockbreaker.LevelIdiomRecord, blockbreaker.LevelRecord, blockbreaker.BlockBreakerProgress> {
    List<blockbreaker.LevelIdiomRecord> getIdiomsByLevel(int levelId);

    blockbreaker.BlockBreakerProgress getLevelResult(int levelId);

    List<blockbreaker.LevelIdiomRecord> getAllIdioms();

    List<blockbreaker.IdiomProgressRow> getLevelViews();

}
