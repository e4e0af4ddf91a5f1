/*
 * Groups two fixed int constants, which Java inlines wherever they are read.
 */
package app.resid;

public final class ResIdPairB {

    public static final int firstId = 2131230924;

    public static final int secondId = 2131230925;
}
