/*
 * Fixed set of three alignment choices, Center, Start and End, carrying no data.
 */
package com.jalnenex.idioms.common_compose.ui;

public enum Alignment {
    Center,
    Start,
    End
}
