package data.repository;

import com.jalnenex.idioms.games_common.domain.entity.LevelItem;

import java.util.List;

import kotlin.coroutines.Continuation;

import stdlib.Unit;

/**
 * Every result arrives through the continuation, typed by T, except getAll, which yields LevelItem
 * entries.
 */
public interface ContentRepository<T> {
    Object clear(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<? extends LevelItem>> continuation);

    Object getItems(Continuation<? super List<? extends T>> continuation);

    Object getPage(int page, Continuation<? super List<? extends T>> continuation);

    Object save(int id, int level, int value, Continuation<? super Unit> continuation);
}
