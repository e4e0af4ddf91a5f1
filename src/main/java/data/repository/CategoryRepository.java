package data.repository;

import com.jalnenex.idioms.games_common.domain.entity.GameItem;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Both lookups deliver their GameItem results through the continuation.
 */
public interface CategoryRepository {
    Object getAll(Continuation<? super List<GameItem>> continuation);

    Object getById(int id, Continuation<? super GameItem> continuation);
}
