/*
 * Names three outcome values: HINT, MISTAKE and ACCOMPLISHED.
 */
package com.jalnenex.idioms.games_common.domain.entity;

public enum GameOutcome {

    HINT,
    MISTAKE,
    ACCOMPLISHED

}
