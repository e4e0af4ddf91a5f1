package com.jalnenex.idioms;

/**
 * Aggregating type with no members of its own; it only combines the listed interfaces.
 */
public abstract class IdiomsBaseActivity implements x8.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d_2, a9.a_2 {
}
