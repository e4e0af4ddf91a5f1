/*
 * Compile-time int constants for two drawable resource ids, firstId and secondId.
 */
package resources.ids;

public final class DrawableIds {
    public static final int firstId = 2131230921;
    public static final int secondId = 2131231106;
}
