/*
 * Returns every IdiomCategory enum constant as a list in declaration order, ignoring its Unit
 * input, and produces the result directly without suspending.
 */
package com.jalnenex.idioms.domain.usecases;

import model.IdiomCategory;
import kotlin.Unit;
import java.util.List;
import javax.inject.Inject;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import com.jalnenex.idioms.common.domain.usecase.UseCase;

/**
 * Use case to get all idiom categories.
 */
public final class GetAllIdiomCategoriesUseCase extends UseCase<Unit, List<? extends IdiomCategory>> {
    @Inject
    public GetAllIdiomCategoriesUseCase() {
    }

    @Override
    protected Object execute(Unit unit, Continuation<? super List<? extends IdiomCategory>> continuation) {
        IdiomCategory[] values = IdiomCategory.values();
        // values() hands back a fresh array on each call, and asList wraps it as a fixed-size
        // list, so callers cannot add to or remove from the result.
        return ArraysKt.asList(values);
    }
}
