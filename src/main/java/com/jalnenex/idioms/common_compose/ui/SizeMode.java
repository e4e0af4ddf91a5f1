/*
 * Two-value choice between Wrap and Expand, carrying no data.
 */
package com.jalnenex.idioms.common_compose.ui;

public enum SizeMode {
    Wrap,
    Expand
}
