package com.jalnenex.idioms.domain.usecases;

import category.IdiomCategory;
import f9.b0_2;

import java.util.List;

import kotlin.collections.m_2;
import kotlin.coroutines.Continuation;

import com.jalnenex.idioms.common.domain.usecase.UseCase;

/**
 * Use case to get all idiom categories.
 */
public final class GetAllIdiomCategoriesUseCase extends UseCase<b0_2, List<? extends IdiomCategory>> {
    /**
     * Ignores its argument and never suspends. Each call reads the enum constants again, in their
     * declaration order.
     */
    @Override
    protected Object execute(b0_2 unit, Continuation<? super List<? extends IdiomCategory>> continuation) {
        IdiomCategory[] values = IdiomCategory.values();
        return m_2.c(values);
    }
}
