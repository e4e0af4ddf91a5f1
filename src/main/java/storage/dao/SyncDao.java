package storage.dao;

import base.Unit;

import java.util.List;

import app.courses.model.IdiomItem;
import app.courses.model.JourneyItem;

import kotlin.coroutines.Continuation;

/**
 * Combines flush with every EventDao operation.
 */
public interface SyncDao extends Flushable, EventDao {
    Object getAllEntries(Continuation<? super List<IdiomItem>> continuation);

    /**
     * Returns JourneyItem rows; the other list queries here return IdiomItem.
     */
    Object getAllRecords(Continuation<? super List<JourneyItem>> continuation);

    Object findFirstByKey(String taskId, Continuation<? super IdiomItem> continuation);

    Object findByIdList(List<String> ids, Continuation<? super List<IdiomItem>> continuation);

    Object findOneByKey(String key, Continuation<? super JourneyItem> continuation);

    Object findByName(String filter, Continuation<? super List<IdiomItem>> continuation);

    Object deleteByKey(String key, Continuation<? super Unit> continuation);
}
