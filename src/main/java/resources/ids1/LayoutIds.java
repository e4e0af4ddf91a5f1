package resources.ids1;

import com.jalnenex.idioms.R;

/** The screen layout (toolbar, title and a Compose view) that ScreenLayoutBinding inflates. */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int screenLayoutId = R.layout.screen_layout;
}
