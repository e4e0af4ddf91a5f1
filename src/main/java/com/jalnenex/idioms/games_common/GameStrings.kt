/*
 * Gathers the string resource ids of the game screens under constant names. Because each is const,
 * the id is inlined at every use.
 */
package com.jalnenex.idioms.games_common

import com.jalnenex.idioms.R

/** String ids of the game screens. */
object GameStrings {
    const val promptInvitation = R.string.prompt_invitation
    const val promptNoSelection = R.string.prompt_no_selection
    const val wrongAnswer = R.string.prompt_wrong_answer
    const val playAgain = R.string.game_play_again
    const val nextLevel = R.string.game_next_level
    const val finish_title = R.string.game_finish_title
    const val level_label = R.string.game_level_label
    const val levelsTitle = R.string.game_levels_title
    const val playLevel = R.string.game_play_level
    const val viewLevel = R.string.game_view_level
    /**
     * These two share their names with the run-out drawables in GameImages.
     */
    const val HEARTS_RAN_OUT = R.string.game_hearts_ran_out
    const val TIME_RAN_OUT = R.string.game_time_ran_out
}
