package app.screen;

import com.jalnenex.idioms.R;

/** The view ids (R.id) of the journey list screen and its rows, as their bindings name them. */
public final class ScreenIds {
    private ScreenIds() {}

    public static final int iconView = R.id.icon_view;
    public static final int image = R.id.image;
    public static final int imageView = R.id.image_view;
    public static final int list = R.id.list;
    public static final int progressView = R.id.progress_view;
    public static final int scroll = R.id.scroll;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
}
