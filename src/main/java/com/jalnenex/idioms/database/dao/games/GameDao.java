package com.jalnenex.idioms.database.dao.games;

import com.jalnenex.idioms.database.dao.IdiomDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * insertResult blocks the caller, while insertLevels suspends and must run in a coroutine.
 */
public interface GameDao<I, L, R> extends IdiomDao<I> {
    void insertResult(R result);

    Object insertLevels(List<? extends L> items, Continuation<? super Unit> continuation);
}
