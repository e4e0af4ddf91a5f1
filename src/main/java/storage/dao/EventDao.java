package storage.dao;

import base.Unit;

import java.util.Date;
import java.util.List;

import app.courses.model.IdiomItem;
import app.courses.model.IdiomLearningRate;

import kotlin.coroutines.Continuation;

public interface EventDao {
    /**
     * Every method suspends and delivers its result through the continuation.
     */
    Object getAllEvents(Continuation<? super List<IdiomItem>> continuation);

    Object getPending(Continuation<? super List<IdiomItem>> continuation);

    /**
     * Returns IdiomLearningRate rows, the type insertAll accepts, not IdiomItem.
     */
    Object getFailed(Continuation<? super List<IdiomLearningRate>> continuation);

    Object updateEnabled(String eventId, boolean updatedAt, Continuation<? super Unit> continuation);

    Object purgeBefore(String createdAt, Date keepEvents, int limit, Continuation<? super Unit> continuation);

    Object insertAll(List<IdiomLearningRate> lessonDisplay, Continuation<? super Unit> continuation);
}
