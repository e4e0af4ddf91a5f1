/*
 * Maps six arrangement names onto Compose vertical arrangements. Each constant stores the matching
 * instance from the Compose Arrangement object, and callers read it back through getArrangement.
 */
package com.jalnenex.idioms.common_compose.ui;


public enum Arrangement {
    Center(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter()),
    /**
     * Start and End resolve to top and bottom because the stored type is a vertical arrangement,
     * so these constants place items along a column.
     */
    Start(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop()),
    End(androidx.compose.foundation.layout.Arrangement.INSTANCE.getBottom()),
    SpaceEvenly(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceEvenly()),
    SpaceBetween(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween()),
    SpaceAround(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceAround());

    private final androidx.compose.foundation.layout.Arrangement.Vertical arrangement;

    Arrangement(androidx.compose.foundation.layout.Arrangement.Vertical arrangement) {
        this.arrangement = arrangement;
    }

    public final androidx.compose.foundation.layout.Arrangement.Vertical getArrangement() {
        return this.arrangement;
    }
}
