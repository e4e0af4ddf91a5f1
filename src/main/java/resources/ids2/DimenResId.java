/*
 * Holds one compiled dimension resource id as an int constant.
 */
package resources.ids2;

public final class DimenResId {
    public static final int dimenResId = 2131165875;
}
