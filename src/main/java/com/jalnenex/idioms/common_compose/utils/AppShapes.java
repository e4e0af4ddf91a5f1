/*
 * Builds one x0_2 at class load from three values made with the arguments 12, 15 and 19, in that
 * order. getShapes returns that same object on every call.
 */
package com.jalnenex.idioms.common_compose.utils;

import androidx.compose.material.x0_2;

import u.g_2;

public final class AppShapes {
    private static final x0_2 shapes = new x0_2(
            androidx.compose.foundation.shape.g_2.c(g_2.n(12)),
            androidx.compose.foundation.shape.g_2.c(g_2.n(15)),
            androidx.compose.foundation.shape.g_2.c(g_2.n(19))
    );

    public static final x0_2 getShapes() {
        return shapes;
    }
}
