package resources;

import com.jalnenex.idioms.R;

/**
 * The layouts (R.layout) of the lesson list under the names their bindings use.
 */
public final class Layouts {
    private Layouts() {}

    public static final int item_button = R.layout.item_button;
    public static final int lesson_item = R.layout.lesson_item;
    public static final int lesson_item_connection = R.layout.lesson_item_connection;
    public static final int lessons_list = R.layout.lessons_list;
}
