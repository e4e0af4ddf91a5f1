package storage.dao;

import base.Unit;

import java.util.List;

import app.courses.model.Lesson;
import app.courses.model.LessonItem;

import kotlin.coroutines.Continuation;

/**
 * Every method except delete is keyed by instanceId.
 */
public interface EntryDao {
    Object delete(String lessonUid, Continuation<? super Unit> continuation);

    /**
     * Elements may be any subtype of LessonItem.
     */
    Object getEntries(String instanceId, Continuation<? super List<? extends LessonItem>> continuation);

    Object setRetryCount(String instanceId, int retry, Continuation<? super Unit> continuation);

    Object findOne(String instanceId, Continuation<? super Lesson> continuation);
}
