/*
 * Marks a level as OPEN, LOCKED or PASSED, with no extra data.
 */
package com.jalnenex.idioms.games_common.domain.entity;

public enum LevelStatus {

    OPEN,
    LOCKED,
    PASSED

}
