/*
 * Gathers the drawable resource ids of the game screens under short constant names, so callers
 * refer to them from one place.
 */
package com.jalnenex.idioms.games_common

import com.jalnenex.idioms.R

/** Drawable ids of the game screens. */
object GameImages {
    const val ic_back = R.drawable.ic_back
    const val back = R.drawable.game_back
    const val finish_image = R.drawable.finish_image
    const val passedIcon = R.drawable.level_passed
    const val openIcon = R.drawable.level_open
    const val lockedIcon = R.drawable.level_locked
    /**
     * These two share their names with the run-out string ids in GameStrings.
     */
    const val HEARTS_RAN_OUT = R.drawable.hearts_ran_out
    const val TIME_RAN_OUT = R.drawable.time_ran_out
}
