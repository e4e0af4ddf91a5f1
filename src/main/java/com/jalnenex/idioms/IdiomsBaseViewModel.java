package com.jalnenex.idioms;

/**
 * Aggregating type with no members of its own; it only combines the listed interfaces.
 */
public abstract class IdiomsBaseViewModel implements x8.d_2, dagger.hilt.android.internal.lifecycle.c_2.b_2, a9.a_2 {
}
