package com.jalnenex.idioms.database.dao;

import f9.b0_2;

import java.util.List;

/**
 * Bulk insert and delete over lists of one entity type. Both take a continuation and return
 * Object, so they suspend.
 */
public interface IdiomDao<T> {

    Object insert(List<? extends T> entries, kotlin.coroutines.d_2<? super b0_2> continuation);

    Object delete(List<? extends T> entries, kotlin.coroutines.d_2<? super b0_2> continuation);
}
