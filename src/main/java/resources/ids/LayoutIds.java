/*
 * Compile-time int constants for three layout resource ids, firstId through thirdId.
 */
package resources.ids;

public final class LayoutIds {
    public static final int firstId = 2131558471;
    public static final int secondId = 2131558518;
    public static final int thirdId = 2131558519;
}
