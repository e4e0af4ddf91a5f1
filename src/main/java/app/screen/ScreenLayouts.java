package app.screen;

import com.jalnenex.idioms.R;

/** The layouts (R.layout) of the journey list rows, as their bindings name them. */
public final class ScreenLayouts {
    private ScreenLayouts() {}

    /** A journey row: the container the adapter fills with the journey's progress views. */
    public static final int container = R.layout.journey_row;
    public static final int journeyProgress = R.layout.journey_progress;
}
