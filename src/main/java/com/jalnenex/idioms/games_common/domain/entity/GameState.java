/*
 * Game states, grouped by blank lines into answer, lives, prompt, time, level and idle.
 */
package com.jalnenex.idioms.games_common.domain.entity;

public enum GameState {

    CORRECT_ANSWER,
    WRONG_ANSWER,

    LIVES_ENDED,

    PROMPT_INVITATION,
    PROMPT_ENDED,
    PROMPT_NO_SELECTION,

    TIME_ENDED,

    LEVEL_PASSED,

    IDLE

}
