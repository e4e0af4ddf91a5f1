/*
 * Two-value choice between Horizontal and Vertical, carrying no data.
 */
package com.jalnenex.idioms.common_compose.ui;

public enum Orientation {
    Horizontal,
    Vertical
}
