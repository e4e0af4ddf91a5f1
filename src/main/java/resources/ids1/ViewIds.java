package resources.ids1;

import com.jalnenex.idioms.R;

/** The views of the screen layout (R.id) that ScreenLayoutBinding binds. */
public final class ViewIds {
    private ViewIds() {}

    public static final int composeViewId = R.id.compose_view;
    public static final int titleViewId = R.id.title_view;
    public static final int toolbarId = R.id.toolbar;
}
