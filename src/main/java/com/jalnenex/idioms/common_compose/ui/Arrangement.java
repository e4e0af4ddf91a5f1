package com.jalnenex.idioms.common_compose.ui;

import androidx.compose.foundation.layout.c_2;

/**
 * Each constant holds its own spacing object, built once when the enum is loaded and returned
 * as-is by getArrangement.
 */
public enum Arrangement {
    Center(c_2.a.b()),
    Start(c_2.a.h()),
    End(c_2.a.a()),
    SpaceEvenly(c_2.a.f()),
    SpaceBetween(c_2.a.e()),
    SpaceAround(c_2.a.d());

    private final c_2.k_2 arrangement;

    Arrangement(c_2.k_2 arrangement) {
        this.arrangement = arrangement;
    }

    public final c_2.k_2 getArrangement() {
        return this.arrangement;
    }
}
