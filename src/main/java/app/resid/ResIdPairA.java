/*
 * Groups two fixed int constants, which Java inlines wherever they are read.
 */
package app.resid;

public final class ResIdPairA {

    public static final int firstId = 2131099745;

    public static final int secondId = 2131099949;
}
