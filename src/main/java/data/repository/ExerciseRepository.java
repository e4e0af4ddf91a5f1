package data.repository;

import com.jalnenex.idioms.games_common.domain.entity.HiddenGemIdiomItem;
import com.jalnenex.idioms.games_common.domain.entity.LevelItem;

import java.util.List;

import kotlin.coroutines.Continuation;

import stdlib.Unit;

/**
 * Mirrors ContentRepository without extending it: getPage always yields HiddenGemIdiomItem, and
 * there is no getItems.
 */
public interface ExerciseRepository {
    Object clear(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<? extends LevelItem>> continuation);

    Object getPage(int page, Continuation<? super List<HiddenGemIdiomItem>> continuation);

    Object save(int id, int level, int value, Continuation<? super Unit> continuation);
}
