package storage.dao;

import base.Unit;

import java.util.List;

import app.courses.model.CourseItem;
import app.courses.model.FinalTestResults;

import kotlin.coroutines.Continuation;

/**
 * Adds flush through Flushable.
 */
public interface SettingsDao extends Flushable {
    Object getSessions(Continuation<? super List<CourseItem>> continuation);

    Object getRecent(Continuation<? super List<CourseItem>> continuation);

    Object findLatest(String key, Continuation<? super CourseItem> continuation);

    /**
     * Looks up by prefix and returns FinalTestResults, unlike the CourseItem lookups.
     */
    Object findSettings(String prefix, Continuation<? super FinalTestResults> continuation);

    Object findSession(String key, Continuation<? super CourseItem> continuation);

    Object removeByKey(String key, Continuation<? super Unit> continuation);

    Object updateRange(String key, int timestampMs, int updatedDateMs, Continuation<? super Unit> continuation);

    /**
     * The row count arrives as an Integer through the continuation.
     */
    Object countRows(Continuation<? super Integer> continuation);
}
