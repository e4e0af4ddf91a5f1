/*
 * Holds the app's colors as long values, each computed once when the class loads. They are reached
 * through the single shared instance, as in AppColors.instance.getPalette12(), and the getters
 * return the stored value without further work. The typography setup reads palette12 and white
 * this way while building its own static fields.
 */
package com.jalnenex.idioms.common_compose.utils;

import androidx.compose.ui.graphics.b0_2;

/**
 * The class is final and its constructor is private, so the public instance field is the only
 * object. Because the fields are static, every getter returns the same value.
 */
public final class AppColors {

    /**
     * This is the one color built through b0_2.b, with the int literal 0. Every other color goes
     * through b0_2.c with a long literal, so editing this entry follows b0_2.b's signature, not
     * that of the others.
     */
    private static final long transparent = b0_2.b(0);

    /**
     * Each argument from here on is above the int range, for example 4294967295 against a maximum
     * of 2147483647. The L suffix is therefore required, and dropping it is a compile error.
     */
    private static final long white = b0_2.c(4294967295L);
    private static final long palette3 = b0_2.c(4287926704L);
    private static final long palette4 = b0_2.c(4290164174L);
    private static final long palette5 = b0_2.c(4293718271L);
    private static final long palette6 = b0_2.c(4292142335L);
    private static final long palette7 = b0_2.c(4281277280L);
    private static final long palette8 = b0_2.c(4280822614L);
    private static final long palette9 = b0_2.c(4278879486L);
    private static final long palette10 = b0_2.c(4279642996L);
    private static final long palette11 = b0_2.c(4284518911L);
    private static final long palette12 = b0_2.c(4282074997L);
    private static final long palette13 = b0_2.c(4281223328L);
    private static final long palette14 = b0_2.c(4289511679L);
    private static final long palette15 = b0_2.c(4288600160L);
    private static final long palette16 = b0_2.c(4292139748L);
    private static final long palette17 = b0_2.c(4291614459L);
    private static final long palette18 = b0_2.c(4287685491L);
    private static final long palette19 = b0_2.c(4292213035L);

    private static final long palette20 = b0_2.c(4294960708L);
    private static final long palette21 = b0_2.c(4294953831L);
    private static final long palette22 = b0_2.c(4294948408L);
    private static final long palette23 = b0_2.c(4294953553L);
    private static final long palette24 = b0_2.c(4294955349L);
    private static final long palette25 = b0_2.c(4289506476L);
    private static final long palette26 = b0_2.c(4294216087L);
    private static final long palette27 = b0_2.c(4286822479L);
    private static final long palette28 = b0_2.c(4294962841L);
    private static final long palette29 = b0_2.c(4294959257L);
    private static final long palette30 = b0_2.c(4294364275L);
    private static final long palette31 = b0_2.c(4285906431L);
    private static final long palette32 = b0_2.c(4279262562L);


    private static final long palette33 = b0_2.c(4287925630L);
    private static final long palette34 = b0_2.c(4294112507L);

    /**
     * This is the single shared instance. The typography code calls getters on it during its own
     * static initialization, so loading that class also initializes this one.
     */
    public static final AppColors instance = new AppColors();

    /**
     * Private, so no second instance can be made outside this class.
     */
    private AppColors() {
    }

    /**
     * The getters are final and just return the static field, so a color cannot be overridden or
     * changed after class initialization.
     */
    public final long getTransparent() {
        return transparent;
    }

    public final long getWhite() {
        return white;
    }

    public final long getPalette3() {
        return palette3;
    }

    public final long getPalette4() {
        return palette4;
    }

    public final long getPalette5() {
        return palette5;
    }

    public final long getPalette6() {
        return palette6;
    }

    public final long getPalette7() {
        return palette7;
    }

    public final long getPalette8() {
        return palette8;
    }

    public final long getPalette9() {
        return palette9;
    }

    public final long getPalette10() {
        return palette10;
    }

    public final long getPalette11() {
        return palette11;
    }

    public final long getPalette12() {
        return palette12;
    }

    public final long getPalette13() {
        return palette13;
    }

    public final long getPalette14() {
        return palette14;
    }

    public final long getPalette15() {
        return palette15;
    }


    public final long getPalette16() {
        return palette16;
    }

    public final long getPalette17() {
        return palette17;
    }

    public final long getPalette18() {
        return palette18;
    }

    public final long getPalette19() {
        return palette19;
    }

    public final long getPalette20() {
        return palette20;
    }


    public final long getPalette21() {
        return palette21;
    }

    public final long getPalette22() {
        return palette22;
    }

    public final long getPalette23() {
        return palette23;
    }

    public final long getPalette24() {
        return palette24;
    }

    public final long getPalette25() {
        return palette25;
    }

    public final long getPalette26() {
        return palette26;
    }

    public final long getPalette27() {
        return palette27;
    }

    public final long getPalette28() {
        return palette28;
    }

    public final long getPalette29() {
        return palette29;
    }

    public final long getPalette30() {
        return palette30;
    }

    public final long getPalette31() {
        return palette31;
    }

    public final long getPalette32() {
        return palette32;
    }


    /**
     * Getters match the field numbers one to one, so adding a color needs both a new field and a
     * matching getter.
     */
    public final long getPalette33() {
        return palette33;
    }

    public final long getPalette34() {
        return palette34;
    }
}
