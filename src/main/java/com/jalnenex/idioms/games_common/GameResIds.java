/*
 * Holds three view ids from the generated R class, named first, second and third.
 */
package com.jalnenex.idioms.games_common;

import com.jalnenex.idioms.R;

public final class GameResIds {

    public static final int FIRST_RES_ID = R.id.cl_BaseGame_first;

    public static final int SECOND_RES_ID = R.id.cl_BaseGame_second;

    public static final int THIRD_RES_ID = R.id.cl_BaseGame_third;

}
