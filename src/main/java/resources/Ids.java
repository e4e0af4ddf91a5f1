/*
 * Gives the view ids of the lesson list layouts under the names their bindings use. Each constant
 * is assigned the R.id value itself, so a lookup by either name finds the same view.
 */
package resources;

import com.jalnenex.idioms.R;

/**
 * The view ids (R.id) of the lesson list layouts under the names their bindings use.
 */
public final class Ids {
    /**
     * The private constructor means the class is never instantiated; it holds only static
     * constants.
     */
    private Ids() {}

    public static final int button = R.id.button;
    public static final int button_divider = R.id.button_divider;
    public static final int button_icon = R.id.button_icon;
    public static final int connection_icon = R.id.connection_icon;
    public static final int connection_label = R.id.connection_label;
    public static final int connection_view = R.id.connection_view;
    public static final int included_layout = R.id.included_layout;
    public static final int lesson_divider = R.id.lesson_divider;
    public static final int lesson_icon = R.id.lesson_icon;
    public static final int lesson_label = R.id.lesson_label;
    public static final int lesson_thumbnail = R.id.lesson_thumbnail;
    public static final int lessons_list = R.id.lessons_list;
    public static final int rating_bar = R.id.rating_bar;
    public static final int scroll_view = R.id.scroll_view;
}
