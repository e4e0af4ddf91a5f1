package com.jalnenex.idioms.common_compose.ui

/**
 * Three cross-axis placements; Start and End are named by edge rather than by left or right.
 */
enum class Alignment {
    Center,
    Start,
    End
}
