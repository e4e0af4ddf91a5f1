/*
 * Holds one float, computed once when the class is initialized, and returns it from getScale.
 */
package com.jalnenex.idioms.games_common.presentation.level.ui;

public final class LevelUiConstants {

    private static final float SCALE = u.g_2.n(1.9f);

    public static final float getScale() {
        return SCALE;
    }

}
