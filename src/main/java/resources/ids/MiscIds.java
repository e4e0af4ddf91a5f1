/*
 * Compile-time int constants for four resource ids, firstId through fourthId, grouped here
 * together.
 */
package resources.ids;

public final class MiscIds {
    public static final int firstId = 2131165275;
    public static final int secondId = 2131165496;
    public static final int thirdId = 2131165864;
    public static final int fourthId = 2131165868;
}
