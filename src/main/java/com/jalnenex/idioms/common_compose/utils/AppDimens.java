/*
 * Holds spacing sizes, each built once at class load by passing a whole number to g_2.n. Callers
 * read them through the shared instance's getters.
 */
package com.jalnenex.idioms.common_compose.utils;

import u.g_2;

public final class AppDimens {

    /**
     * It is created before the static fields below are set, which is harmless because the
     * constructor is empty and the getters read the fields only when called.
     */
    public final static AppDimens instance = new AppDimens();

    /**
     * Each field's suffix matches the integer passed in, so spacing24 holds g_2.n(24).
     */
    private static final float spacing4 = g_2.n(4);
    private static final float spacing8 = g_2.n(8);
    private static final float spacing16 = g_2.n(16);
    private static final float spacing24 = g_2.n(24);
    private static final float spacing32 = g_2.n(32);
    private static final float spacing40 = g_2.n(40);
    private static final float spacing48 = g_2.n(48);
    private static final float spacing56 = g_2.n(56);
    private static final float spacing64 = g_2.n(64);

    private AppDimens() {
    }

    public final float getSpacing4() {
        return spacing4;
    }

    public final float getSpacing8() {
        return spacing8;
    }

    public final float getSpacing16() {
        return spacing16;
    }

    public final float getSpacing24() {
        return spacing24;
    }

    public final float getSpacing32() {
        return spacing32;
    }

    public final float getSpacing40() {
        return spacing40;
    }

    public final float getSpacing56() {
        return spacing56;
    }

    public final float getSpacing64() {
        return spacing64;
    }
}
