/*
 * Compile-time int constants for two string resource ids, firstId and secondId.
 */
package resources.ids;

public final class StringIds {
    public static final int firstId = 2131886120;
    public static final int secondId = 2131886290;
}
