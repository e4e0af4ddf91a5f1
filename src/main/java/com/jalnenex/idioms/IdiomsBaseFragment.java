package com.jalnenex.idioms;

import com.jalnenex.idioms.presentation.MainActivityInjector;

/**
 * Aggregating type with no members of its own; it only combines the listed interfaces.
 */
public abstract class IdiomsBaseFragment implements MainActivityInjector, x8.a_2,
    dagger.hilt.android.internal.lifecycle.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, a9.a_2 {
}
