package storage.dao;

import java.util.List;

import app.courses.model.IdiomItem;

import kotlin.coroutines.Continuation;

/**
 * Inherits all EventDao operations; the lookups added here also return IdiomItem.
 */
public interface TaskDao extends EventDao {
    Object findFirst(String taskId, Continuation<? super IdiomItem> continuation);

    Object findByIds(List<String> ids, Continuation<? super List<IdiomItem>> continuation);

    Object getActive(Continuation<? super List<IdiomItem>> continuation);

    /**
     * findByTag and findByType both take a category string.
     */
    Object findByTag(String category, Continuation<? super List<IdiomItem>> continuation);

    Object findByType(String category, Continuation<? super List<IdiomItem>> continuation);
}
