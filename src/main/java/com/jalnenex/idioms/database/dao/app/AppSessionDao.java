package com.jalnenex.idioms.database.dao.app;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Both methods suspend; callers must invoke them from a coroutine.
 */
public interface AppSessionDao {
    Object insert(sessions.AppOpenSession session, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<sessions.AppOpenSession>> continuation);
}
