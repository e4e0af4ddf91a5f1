package storage.dao;

import base.Unit;

import kotlin.coroutines.Continuation;

public interface Flushable {
    /**
     * Shared by SettingsDao and SyncDao; completes with Unit.
     */
    Object flush(Continuation<? super Unit> continuation);
}
