package com.jalnenex.idioms;

/**
 * Aggregating type with no members; it exists so IdiomsApplicationInjector is among its
 * interfaces.
 */
public abstract class IdiomsBaseComponent implements IdiomsApplicationInjector,
    dagger.hilt.android.internal.managers.b_2.b_3, a9.a_2 {
}
