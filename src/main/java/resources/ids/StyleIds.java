/*
 * A single compile-time int constant holding one style resource id, firstId.
 */
package resources.ids;

public final class StyleIds {
    public static final int firstId = 2131951885;
}
