/*
 * Builds a single q1_2 at class load from nine w_2 entries plus null in several slots, and
 * getTypography returns that same object on every call. Some entries take their first argument
 * from AppColors (palette12 or white), so loading this class also initializes AppColors.
 */
package com.jalnenex.idioms.common_compose.utils;

import androidx.compose.material.q1_2;
import androidx.compose.ui.text.w_2;

import r.i_2;

import u.p_2;

/**
 * Only static members are used, so no instance is needed. The flag int differs even between
 * entries that differ only in their first argument: those passing 0 carry 196473, and those
 * passing a palette color carry 196472. Switching an argument to or from its default therefore
 * means changing that int too.
 */
public final class AppTypography {

    // The int before the trailing null marks which constructor arguments take their defaults.
    private static final q1_2 typography = new q1_2(
            null, null, null, new w_2(
            0, p_2.c(40),
            i_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, p_2.b(40.3), null, 196601, null
    ), new w_2(
            0, p_2.c(33),
            i_2.b.a(), null, null, null, null, p_2.b(0.34), null, null, null, 0L, null, null, null, null, p_2.b(39.4), null, 196473, null
    ), new w_2(
            AppColors.instance.getPalette12(), p_2.c(32),
            i_2.b.a(), null, null, null, null, p_2.b(0.23), null, null, null, 0L, null, null, null, null, p_2.b(39.4), null, 196472, null
    ), new w_2(
            AppColors.instance.getPalette12(), p_2.c(20),
            i_2.b.a(), null, null, null, null, p_2.b(0.43), null, null, null, 0L, null, null, null, null, p_2.c(20), null, 196472, null
    ), new w_2(
            0, p_2.c(16),
            i_2.b.a(), null, null, null, null, p_2.b(0.16), null, null, null, 0L, null, null, null, null, p_2.b(20.3), null, 196473, null
    ), new w_2(
            AppColors.instance.getPalette12(), p_2.c(17),
            i_2.b.c(), null, null, null, null, p_2.b(0.0), null, null, null, 0L, null, null, null, null, p_2.b(20.8), null, 196472, null
    ), new w_2(
            0, p_2.c(16),
            i_2.b.d(), null, null, null, null, p_2.c(0), null, null, null, 0L, null, null, null, null, p_2.b(18.2), null, 196473, null
    ), null, new w_2(
            AppColors.instance.getWhite(), p_2.c(18),
            i_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262136, null
    ), new w_2(
            AppColors.instance.getPalette12(), p_2.b(12.5),
            i_2.b.c(), null, null, null, null, p_2.b(0.13), null, null, null, 0L, null, null, null, null, p_2.b(16.3), null, 196472, null
    ), null, 9223, null
    );

    /**
     * Returns the object built once above, so all callers share one instance rather than each
     * getting a fresh one.
     */
    public static final q1_2 getTypography() {
        return typography;
    }
}
