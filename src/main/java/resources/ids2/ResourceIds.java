/*
 * Holds two compiled resource ids as int constants for lookup.
 */
package resources.ids2;

public final class ResourceIds {
    public static final int firstResId = 2131099745;
    public static final int secondResId = 2131099920;
}
